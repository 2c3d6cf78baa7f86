/*
 * A contract for any type that exposes a version number as a nullable Long.
 */
package com.cyroren.pz.api.base

interface Fetchable {

    val version: Long?
}
