/*
 * Stand-in for org.htmlcleaner.CleanerProperties of HtmlCleaner (net.sourceforge.htmlcleaner), which
 * no registry here serves, under its R8 name bb.a_2: b = pruneTags, the comma-separated names of the
 * elements the cleaner (uo.j_2) drops with their content. The constructor's number is R8's merged-class
 * kind.
 */
package bb

class a_2(val kind: Int) {
    var b: String? = null
}
