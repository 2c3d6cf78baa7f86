@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines.actions

import addcard.AddCardFragment
import app.alerts.FaqDetailFragment
import events.AnalyticsEvent
import events.logEvent
import app.articledetail.ArticleDetailFragment
import app.auth.AuthCallback
import app.auth.fragment.AuthFragment
import app.binding2.AddressFormBinding as CommentBinding
import app.binding.FieldBinding
import app.binding.InputBinding
import app.card.ScanCardFragment
import app.cart2.CancelOrderFragment
import app.cart2.OrderCollector
import logging.Logger as ChatLogger
import app.chat.ChatMode
import app.chat.presenter.ChatPresenter
import app.conversation.DataViewModel
import app.conversation.list.EmptyConversationList
import app.audio.DescriptorFactory
import app.di.MapSource
import app.imaging.SdkBase
import app.di2.AppLogger
import app.messages.ConversationStore
import app.messaging.MessageSender
import app.notifications.NotificationsFragment
import app.referral.ReferralCodeFragment
import app.async.ConversationViewModel
import app.async.SdkResultCallback
import app.lifecycle.AppContainer as SdkComponents
import app.lifecycle.messageStore
import app.lifecycle.database
import app.search.SearchResult
import app.search2.ArticlesFragment
import app.share.ShareFragment
import app.specials.SpecialsFragment
import app.core.net.PopUpDbEntity
import app.database.DatabaseQuery
import app.sync.FaqFeedbackFragment
import app.ui.newsdetail.NewsDetailFragment
import app.ui.shell.BaseActivity2
import app.ui.upload.NewsFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.stores.StoreChooseActivity
import com.cyroren.pz.valueobject.ReferralCode
import com.cyroren.pz.valueobject.Resource
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch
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
     * The value argument is dropped. The new instance keeps only capturedValue and switchId, so
     * each run starts from the same captured object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ActionContinuation(capturedValue, completion as Continuation<Any?>, switchId)
    /**
     * p1 is never used because create drops it. The body runs at once with a Unit result, which
     * invokeSuspend also ignores.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ActionContinuation).invokeSuspend(Result.success(Unit))
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Every branch finishes without suspending, so the first call always returns the final
        // value. A capturedValue whose type does not match its switchId throws ClassCastException
        // at the branch's first cast.
        when (switchId) {
            0 -> {
                val activity = capturedValue as BaseActivity2
                val vm = activity.lifecycleHolder
                if (vm != null) {
                    val lifecycle = vm.lifecycle
                    // The job is cancelled before the observers are removed. Clearing
                    // lifecycleHolder afterwards makes a second run skip this block.
                    vm.job.cancel(null)
                    val observer = vm.target
                    // The target is removed only when it is itself a LifecycleObserver. The holder
                    // is always removed from the lifecycle.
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
                    // Leading and trailing whitespace is not counted. For example, 299 trimmed
                    // characters pass, while 300 set the error and return false.
                    if (TextUtils.getTrimmedLength(edit.text) < 300) {
                        layout.error = null
                    } else {
                        layout.error = edit.context.getString(R.string.error_comment_300)
                        ok = false
                    }
                }
                return ok
            }

            2 -> {
                val fragment = capturedValue as ReferralCodeFragment
                val share = Intent("android.intent.action.VIEW")
                // The action set here replaces the VIEW action given to the constructor, so a SEND
                // intent is sent.
                share.action = "android.intent.action.SEND"
                // If no code has loaded, code is null and null is passed to the share text format.
                val code = (fragment.viewModelLazy.value.referralCode.value as Resource<*>).data as ReferralCode?
                share.putExtra(
                    "android.intent.extra.TEXT",
                    fragment.getString(R.string.format_share_promocode_text, code?.code)
                )
                share.type = "text/plain"
                fragment.startActivity(
                    Intent.createChooser(
                        share,
                        fragment.getString(R.string.title_share_promocode_chooser)
                    )
                )
                return Unit
            }

            3 -> {
                val callback = capturedValue as () -> Unit
                callback()
                return Unit
            }

            4 -> {
                val vm = capturedValue as ConversationViewModel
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
                val perm = fragment.activity?.checkSelfPermission(android.Manifest.permission.CAMERA)
                // A null result means the fragment has no activity. The camera request is still
                // launched in that case.
                if (perm == null || perm != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    fragment.permissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
                return Unit
            }

            8 -> {
                (capturedValue as Runnable).run()
                return Unit
            }

            9 -> {
                val sender = capturedValue as MessageSender
                // This reports the send as not completed.
                sender.onComplete(false)
                return Unit
            }

            10 -> {
                val callback = capturedValue as SdkResultCallback
                // This reports failure to the SDK callback.
                callback.onResult(false)
                return Unit
            }

            11 -> {
                ChatLogger.log("CarrotSDK", (capturedValue as Throwable).toString())
                return Unit
            }

            12 -> {
                val callback = capturedValue as AuthCallback
                // This reports success to the auth callback.
                callback.onResult(true)
                return Unit
            }

            13 -> {
                val presenter = capturedValue as ChatPresenter
                try {
                    val info = MapSource.currentConversation()
                    // A null or empty id counts as no current conversation and creates a new one.
                    // Any error is logged and not rethrown, so the caller never sees it.
                    if (info != null && info.id != null && info.id != "") {
                        val convId: String = info.id
                        presenter.chatState.id = convId
                        // accountHash and mode are reset before openConversation runs.
                        presenter.accountHash = null
                        presenter.mode = ChatMode.NORMAL
                        presenter.openConversation()
                    } else {
                        presenter.createConversation()
                    }
                } catch (e: Throwable) {
                    AppLogger.error("DialogPresenter", e.toString(), e)
                }
                return Unit
            }

            14 -> {
                val fragment = capturedValue as NewsFragment
                fragment.newsAdapter.differ.retry()
                return Unit
            }

            15 -> {
                val fragment = capturedValue as NewsDetailFragment
                val vm = fragment.viewModel()
                // requireArguments throws when no arguments are set. A missing id key reads as 0.
                val id = fragment.requireArguments().getLong("ARG_NEWS_ID")
                vm.newsId.value = id
                return Unit
            }

            16 -> {
                val fragment = capturedValue as NotificationsFragment
                fragment.pagingAdapter.retry()
                return Unit
            }

            17 -> {
                val fragment = capturedValue as ShareFragment
                AnUtils.logEvent(AnalyticsEvent.SHARE)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // shareText must hold a String at this point, otherwise the cast throws.
                    putExtra(Intent.EXTRA_TEXT, fragment.viewModelLazy.value.shareText.value as String)
                }
                fragment.startActivity(
                    Intent.createChooser(
                        intent,
                        fragment.resources.getString(R.string.share_using)
                    )
                )
                return Unit
            }

            18 -> {
                val vm = capturedValue as DataViewModel
                // Shared store is created lazily on first use
                val store = ConversationStore.instance ?: synchronized(ConversationStore::class.java) {
                    ConversationStore.instance ?: ConversationStore().also { ConversationStore.instance = it }
                }
                // Conversations without an id or a type are dropped. If every entry is dropped,
                // the empty-list state is shown rather than an empty mapped list.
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
                fragment.resultLauncher.launch(Intent(fragment.activity, ScanCardFragment::class.java))
                return Unit
            }

            21 -> {
                val fragment = capturedValue as CancelOrderFragment
                // A blank comment is passed on as null rather than as an empty string.
                val text = fragment.getBinding().comment.text.toString().ifEmpty { null }
                val cert = fragment.arguments?.getBoolean("args_is_certificate") ?: false
                // The branch returns early only when arguments is null. A bundle without the key
                // yields 0 as the order id, and cert defaults to false.
                val id = fragment.arguments?.getLong("args_order_id") ?: return Unit
                val vm2 = fragment.viewModelLazy.value
                vm2.viewModelScope.launch(block = OrderCollector(vm2, id, text, cert, null))
                return Unit
            }

            22 -> {
                val response = capturedValue as MessagesResponse
                DescriptorFactory.process(response)
                val result = ArrayList<MessageData>()
                // The result keeps the order of response.data. A message with no raw element of
                // the same id is still saved, just without source JSON.
                for (msg in response.data) {
                    val json = response.sourceData.asJsonArray
                    var match: JsonElement? = null
                    for (element in json) {
                        // The first raw element whose id matches wins.
                        if (element.asJsonObject.get("id").asString == msg.id) {
                            match = element
                            break
                        }
                    }
                    if (match != null) {
                        msg.setSourceJsonData(JSONObject(Gson().toJson(match)))
                    }
                    result.add(msg)
                }
                // The messages are saved before the list is returned.
                SdkComponents.messageStore().addMessages(result, false)
                return result
            }

            23 -> {
                (capturedValue as InputBinding).editText.setText(null)
                return Unit
            }

            24 -> {
                // Every popup row is loaded and then scanned in memory for the id.
                val all = performBlocking(
                    SdkComponents.instance.database() as CarrotSdkDB_Impl,
                    true,
                    false,
                    DatabaseQuery(13),
                ) as List<*>
                var match: Any? = null
                val id = capturedValue as String
                for (item in all) {
                    if ((item as PopUpDbEntity).id == id) {
                        match = item
                        break
                    }
                }
                val entity = match as PopUpDbEntity?
                return if (entity != null) {
                    SearchResult(entity.id, entity.bodyJson, entity.status, entity.createdAt)
                } else null
            }

            25 -> {
                val activity = capturedValue as StoreChooseActivity
                // -1 is Activity.RESULT_OK. It is set before finish so that the result is
                // delivered.
                activity.setResult(-1)
                activity.finish()
                return Unit
            }

            26 -> {
                val fragment = capturedValue as ArticleDetailFragment
                val vm = fragment.sectionViewModel()
                // requireArguments throws when no arguments are set. A missing id key reads as 0.
                val id = fragment.requireArguments().getLong("ARG_ARTICLE_ID")
                vm.articleId.value = id
                return Unit
            }

            27 -> {
                (capturedValue as FieldBinding).textField.setText("")
                return Unit
            }

            28 -> {
                val fragment = capturedValue as ArticlesFragment
                fragment.articlesSection.retry()
                return Unit
            }

            else -> {
                // Any switchId outside 0 to 28 lands here and is treated as an AuthFragment.
                val fragment = capturedValue as AuthFragment
                fragment.requireActivity().setResult(-1)
                fragment.requireActivity().finish()
                return Unit
            }
        }
    }
}
