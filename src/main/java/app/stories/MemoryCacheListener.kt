package app.stories

/**
 * Told when the progress animation of a [StoryProgressView] starts and when it finishes.
 */
interface MemoryCacheListener {
    fun onAnimationStarted()

    fun onAnimationFinished()
}
