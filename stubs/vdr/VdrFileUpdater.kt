/*
 * Stand-in for the Huawei location kit's VDR (dead reckoning) file manager (location lite SDK,
 * Huawei's repository only): the version of the file it saved last, empty while none is saved.
 */
package vdr

class VdrFileUpdater {
    var savedVersion: String = ""
}
