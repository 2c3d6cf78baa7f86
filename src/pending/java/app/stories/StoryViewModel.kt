package app.stories

import androidx.lifecycle.ViewModel
import app.data2.ApiDependencies
import app.session.f1_2
import app.session.s_2

class StoryViewModel(val storiesRepository: ApiDependencies) :
    ViewModel() {

    /**
     * Both pairs are built with the same arguments, and each exposed value is built from its
     * mutable counterpart.
     */
    val mutablePrimary = s_2.b(1, 4, null)
    val primary = f1_2(mutablePrimary)

    val mutableSecondary = s_2.b(1, 4, null)
    val secondary = f1_2(mutableSecondary)
}
