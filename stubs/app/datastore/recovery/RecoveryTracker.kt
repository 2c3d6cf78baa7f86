/*
 * Stand-in for the SPay payment SDK's BNPL recovery tracker (BnplDependencies carries it; no member
 * of it is called in the tree).
 */
package app.datastore.recovery

interface RecoveryTracker
