/*
 * Runs one of many small UI actions as a coroutine body, choosing the action by the integer
 * switchId and applying it to the single captured object. create and invoke build a fresh instance
 * with the same captured value and switchId, then run invokeSuspend at once on the caller's
 * thread. Each branch casts capturedValue to the type it expects and finishes without suspending.
 * All branches return Unit except the comment check, which returns a Boolean. A captured value of
 * the wrong type for its switchId fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines.actions

import addcard.AddCardFragment
import app.alerts.FaqDetailFragment
import events.AnalyticsEvent
import events.logEvent
import app.articledetail.ArticleDetailFragment
import app.auth.fragment.AuthFragment
import app.binding2.AddressFormBinding as CommentBinding
import app.card.ScanCardFragment
import logging.Logger as ChatLogger
import app.chat.ChatMode
import app.conversation.DataViewModel
import app.conversation.list.EmptyConversationList
import app.di.MapSource
import app.messages.ConversationStore
import app.notifications.NotificationsFragment
import app.async.ConversationViewModel
import app.search2.ArticlesFragment
import app.share.ShareFragment
import app.specials.SpecialsFragment
import app.core.net.PopUpDbEntity
import app.database.DatabaseQuery
import app.sync.FaqFeedbackFragment
import app.ui.shell.BaseActivity2
import app.ui.upload.NewsFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.stores.StoreChooseActivity
import com.cyroren.pz.valueobject.ReferralCode
import com.cyroren.pz.valueobject.Resource
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import androidx.room.util.performBlocking
import org.json.JSONObject

/**
 * One coroutine body shared by many screens: [switchId] selects the action run on [capturedValue].
 */
class ActionContinuation(
    val capturedValue: Any?,
    completion: Continuation<Any?>?,
    val switchId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The value argument is discarded, so the new instance differs from this one only in its
     * completion.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ActionContinuation(capturedValue, completion as Continuation<Any?>, switchId)
    /**
     * p2 must be a Continuation, or the cast throws before any action runs; the action's own
     * return value is passed back unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ActionContinuation).invokeSuspend(Result.success(Unit))
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any id without its own branch, such as 2, 9 or 12, falls to the else branch and
        // therefore needs an AuthFragment as its captured value.
        when (switchId) {
            0 -> {
                // The job is cancelled before the observers are removed, and the holder field is
                // cleared even when it was already null.
                val activity = capturedValue as BaseActivity2
                val vm = activity.lifecycleHolder
                if (vm != null) {
                    val lifecycle = vm.lifecycle
                    vm.job.cancel(null)
                    val observer = vm.target
                    // The target is removed only when it is itself a LifecycleObserver; the holder
                    // is always removed afterwards.
                    if (observer is LifecycleObserver) lifecycle.removeObserver(observer)
                    lifecycle.removeObserver(vm)
                }
                activity.lifecycleHolder = null
                return Unit
            }

            1 -> {
                val binding = capturedValue as CommentBinding
                val edit = binding.comment
                val layout = binding.commentInput
                var ok = true
                // A hidden comment field is always valid
                if (edit.visibility != 8) {
                    // Surrounding whitespace is not counted, so "  abc  " has length 3; 299
                    // characters pass and 300 fail.
                    if (TextUtils.getTrimmedLength(edit.text) < 300) {
                        layout.error = null
                    } else {
                        layout.error = edit.context.getString(R.string.error_comment_300)
                        ok = false
                    }
                }
                // This Boolean lets the caller block submission, and a valid field also has its
                // old error cleared.
                return ok
            }

            3 -> {
                // The cast is unchecked, so a wrong type fails only at the call.
                val callback = capturedValue as () -> Unit
                callback()
                return Unit
            }

            4 -> {
                val vm = capturedValue as ConversationViewModel
                // The current state is replaced with a newly built header each time the action
                // runs.
                vm.conversationRequestState.value = vm.createHeader()
                return Unit
            }

            5 -> {
                val fragment = capturedValue as FaqDetailFragment
                val faq = fragment.faq
                if (faq != null) {
                    val title = faq.title
                    val fb = FaqFeedbackFragment().apply {
                        arguments = bundleOf("arg_title" to title)
                    }
                    fragment.navigate(fb)
                }
                return Unit
            }

            6 -> {
                (capturedValue as FaqFeedbackFragment).navigateBack()
                return Unit
            }

            7 -> {
                val fragment = capturedValue as ScanCardFragment
                // A detached fragment has no activity, which leaves perm null, so the permission
                // request is still launched in that case.
                val perm = fragment.activity?.checkSelfPermission(android.Manifest.permission.CAMERA)
                if (perm == null || perm != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    fragment.permissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
                return Unit
            }

            8 -> {
                (capturedValue as Runnable).run()
                return Unit
            }

            11 -> {
                // Throwable.toString gives the class name followed by the message, if there is
                // one.
                ChatLogger.log("CarrotSDK", (capturedValue as Throwable).toString())
                return Unit
            }

            14 -> {
                val fragment = capturedValue as NewsFragment
                fragment.newsAdapter.differ.retry()
                return Unit
            }

            16 -> {
                val fragment = capturedValue as NotificationsFragment
                fragment.pagingAdapter.retry()
                return Unit
            }

            18 -> {
                val vm = capturedValue as DataViewModel
                // Shared store is created lazily on first use
                val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                    // The second null check inside the lock stops two racing threads from each
                    // creating and storing a store.
                    ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                }
                // Entries with a null id or null type are dropped, so a store that holds only such
                // entries still leads to EmptyConversationList.
                val conversations = store.conversations.value.filter { it.id != null && it.type != null }
                vm.state.value = if (conversations.isEmpty()) {
                    EmptyConversationList
                } else {
                    vm.toState(vm.mapConversations(conversations))
                }
                return Unit
            }

            19 -> {
                val fragment = capturedValue as SpecialsFragment
                fragment.pagingAdapter.retry()
                return Unit
            }

            20 -> {
                val fragment = capturedValue as AddCardFragment
                fragment.navigate(ScanCardFragment())
                return Unit
            }

            25 -> {
                val activity = capturedValue as StoreChooseActivity
                // The result is set before finish so that it is delivered.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return Unit
            }

            26 -> {
                val fragment = capturedValue as ArticleDetailFragment
                val vm = fragment.sectionViewModel()
                // requireArguments throws if the fragment has no arguments, and a missing key
                // gives Bundle's default of 0L.
                val id = fragment.requireArguments().getLong("ARG_ARTICLE_ID")
                vm.articleId.value = id
                return Unit
            }

            28 -> {
                val fragment = capturedValue as ArticlesFragment
                fragment.articlesSection.retry()
                return Unit
            }

            else -> {
                // -1 equals Activity.RESULT_OK, the same result that branch 25 sets, and it is
                // again set before finish so it reaches the caller.
                val fragment = capturedValue as AuthFragment
                fragment.requireActivity().setResult(-1)
                fragment.requireActivity().finish()
                return Unit
            }
        }
    }
}
