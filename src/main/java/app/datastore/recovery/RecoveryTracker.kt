/*
 * The SPay payment SDK's BNPL recovery tracker (BnplDependencies carries it). No member of it is
 * called in the tree, so it is a type only.
 */
package app.datastore.recovery

interface RecoveryTracker
