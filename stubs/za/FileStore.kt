// Stand-in for Firebase Crashlytics' FileStore under the name R8 gave it (za.b_2; Crashlytics is
// not served): b is the directory its marker and report files live in.
package za

import java.io.File

class b_2(@JvmField val b: File)
