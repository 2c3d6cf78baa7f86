/*
 * Runs one of several screen and data actions as a two-argument suspend lambda, with the branch
 * chosen by stateIndex. A caller builds an instance with a branch number and a captured target in
 * secondArg, and sometimes a captured firstArg. invoke hands its first argument and a continuation
 * to create, which builds a fresh copy, and then runs that copy's invokeSuspend at once.
 * invokeSuspend casts firstArg and secondArg to the types its branch expects, so the index, the
 * captured object and the argument must match, or a ClassCastException is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.referral

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import androidx.room.support.StringArgQuery as e_2
import androidx.room.util.performBlocking
import callbacks.ResultCallback
import com.cyroren.pz.R
import app.sync.FaqFeedbackFragment
import com.cyroren.pz.databinding.FragmentFaqFeedbackBinding
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Faq
import com.cyroren.pz.valueobject.Feedback
import com.cyroren.pz.valueobject.Group
import com.cyroren.pz.valueobject.QuestionRequest
import com.cyroren.pz.valueobject.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.inject.provider.FailSendingMessageEntity as MessageEntity
import app.databinding.DialogContactBinding
import app.binding2.AttachmentFormBinding
import app.lifecycle.database
import events.AnalyticsEvent
import events.logEvent
import app.faq.FaqFragment
import app.alerts.FaqDetailFragment
import app.comments.FeedbackFragment
import groups.GroupsFragment
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.data.db.messages.BotActionsEntity
import io.jaldafen.android.lib.network.responses.messages.BotAction
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import logging.Logger
import mappers.MessageMapper
import messageevents.MessageEvents
import app.security.SecurityUtils
import outbox.Outbox
import app.binding.FragmentFactory
import app.main.MainViewModel
import app.data2.LoginCallback
import app.lifecycle.AppContainer
import sdkstorage.MessageCache
import android.util.Patterns

/**
 * Общая suspend-лямбда для разных экранов; выполняемая ветка выбирается по stateIndex.
 */
class ActionCoroutine(stateIndex: Int, completion: Continuation<Any?>?, firstArg: Any?, secondArg: Any?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Decides both how create copies the lambda and which branch invokeSuspend runs; only 1, 3, 5,
     * 6, 11, 12, 15, 20, 23 and 27 have a branch, and any other value throws IllegalStateException
     * when run.
     */
    val stateIndex = stateIndex

    /**
     * Mutable so that create can overwrite it on the new copy with the lambda's first argument
     * after construction.
     */
    var firstArg: Any? = firstArg
    /**
     * Read as f in invokeSuspend; depending on the branch it is a fragment, a view binding, a view
     * model, a callback argument list or a String key.
     */
    val secondArg: Any? = secondArg

    /**
     * Leaves firstArg null; create uses this form for the branches that fill firstArg from the
     * invocation argument through apply.
     */
    constructor(secondArg: Any?, completion2: Continuation<Any?>?, stateIndex: Int,):this(stateIndex,completion2, null, secondArg)

    /**
     * Each call returns a new instance, so the original can be invoked again. For example, with
     * stateIndex 3, create(city, cont) builds ActionCoroutine(secondArg, cont, 3) and sets
     * firstArg = city. With stateIndex 5, value is ignored and the captured firstArg is copied.
     * Any index above 28 or below 0 takes the value branch through else.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        return when (stateIndex) {
            0 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            1 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            2 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            3 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            4 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            5 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            6 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            7 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            8 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            9 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            10 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            11 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            12 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            13 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            14 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            15 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            16 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            17 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            18 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            19 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            20 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            21 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            22 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            23 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            24 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            25 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            26 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            27 -> ActionCoroutine(this.stateIndex,completion as Continuation<Any?>, this.firstArg, secondArg)
            28 -> ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
            else ->  ActionCoroutine(secondArg,completion as Continuation<Any?>, this.stateIndex).apply { firstArg = value }
        }
    }

    /**
     * p2 must be a Continuation. invokeSuspend is called directly with a success Unit result, so
     * the branch runs on the caller's thread. Its return value or thrown exception goes straight
     * back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ActionCoroutine).invokeSuspend(Result.success(kotlin.Unit))
    }

    /**
     * No branch suspends. The return is Unit, except branch 23, which returns the response it
     * processed.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // f is the captured target; each branch casts it to its own type before use.
        val f = secondArg
        when(this.stateIndex){
            1 -> {
                // Rethrows if the lambda is resumed with a failure; on the invoke path the result
                // is always success, so this passes.
                result.throwOnFailure()
                val e = firstArg as Faq
                (f as FaqFragment).navigate(
                    FaqDetailFragment().apply {
                        // The Faq argument reaches the detail screen only through this bundle
                        // entry, under the key arg_faq.
                        arguments = bundleOf(Pair("arg_faq", e))
                    })

                return kotlin.Unit
            }
            3 -> {
                result.throwOnFailure()
                // firstArg may be null; a null city, or one whose isAvailableChat is null or
                // false, hides the chat view. Only an explicit true shows it.
                val city = firstArg as City?
                with(f as DialogContactBinding) {
                    chat.visibility = if(city?.isAvailableChat == true) View.VISIBLE else View.GONE
                }

                return kotlin.Unit
            }
            5 -> {
                // Here firstArg is the fragment and f is its binding; the form fields are read as
                // text at the moment the branch runs, not when the lambda was built.
                with(f as FragmentFaqFeedbackBinding) {
                    result.throwOnFailure()
                    val e = firstArg as FaqFeedbackFragment
                    val value = e.viewModel
                    // A missing session id or title is sent as an empty string, not null.
                    val id = e.sessionUuid?:""
                    val title = e.title?:""
                    value.eventFlow.tryEmit(
                        QuestionRequest(
                            uuid = id,
                            title = title,
                            question = editQuestion.text.toString(),
                            name = editName.text.toString(),
                            phone = editPhone.text.toString(),
                            email = editEmail.text.toString()
                        )
                    )

                    return kotlin.Unit
                }
            }
            6 -> {
                result.throwOnFailure()
                // The Resource's data is cast to Client, which may be null.
                val v = (firstArg as Resource<*>).data as Client?
                val phone = v?.phone
                // Auth starts only for a non-null, non-empty phone. A null client, a null phone or
                // "" skips it and the branch just returns Unit.
                if (phone != null && phone.isNotEmpty()) {
                    val repository = (f as MainViewModel).clientRepository
                    // Auth is started with the phone from the loaded client and a LoginCallback
                    // built from the view model's clientRepository.
                    AppContainer.auth(phone, "USER_AUTH_KEY_PLACEHOLDER", LoginCallback(repository, 0))
                }

                return kotlin.Unit
            }
            // Detaches an attachment: the file the repository returns for the clicked file's name
            // is deleted from disk and then taken out of the attached list.
            11 -> {
                result.throwOnFailure()
                (firstArg as File).let { file ->
                    (f as FeedbackFragment).viewModel.let { viewModel ->
                        val name = file.name
                        // attachedFiles holds the current list in value; the branch replaces that
                        // list rather than mutating it.
                        val list = viewModel.attachedFiles
                        // The lookup uses only the name, so the repository's copy is what gets
                        // deleted, not necessarily the object passed in.
                        val targetFile = viewModel.fileRepository.getFile(name)
                        // удаляем из приватной папки файл
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }
                        // remove matches by equals against the repository's file; if no entry is
                        // equal, the list is reassigned with the same contents.
                        val temp = list.value.toMutableList()
                        temp.remove(targetFile)
                        list.value = temp.toList()
                    }
                }

                return kotlin.Unit
            }
            12 -> {
                // Branch 12 has two outcomes. If the chosen appeal type has a well-formed email,
                // an email intent is launched; otherwise a Feedback event is emitted to the view
                // model.
                with(f as AttachmentFormBinding) {
                    result.throwOnFailure()
                    (firstArg as FeedbackFragment).let { files ->
                        val profileEmail = (files.viewModel.selectedAppealType?.email)
                        // Адрес проверяется без пробельных символов по краям
                        if (!profileEmail.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(profileEmail.trim { it <= ' ' }).matches()) {
                            val context = files.requireContext()
                            val images = files.viewModel.attachedFiles.value
                            val message = comment.text.toString()
                            // Missing paths, directories and zero-length files are dropped, so a
                            // 0-byte image is never attached.
                            val filesList = images.filter { it.exists() && it.isFile && it.length() > 0L }
                            // Получаем список URI для вложений файлов
                            val savedFileUris = filesList.mapNotNull { file ->
                                try {
                                    // getUriForFile throws when a file lies outside the provider's
                                    // configured paths; mapNotNull then drops that file, and the
                                    // email is still sent with the rest.
                                    FileProvider.getUriForFile(context,
                                        "com.cyroren.pz.authority",
                                        file
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }

                            // The send intent carries subject, recipient, comment text and every
                            // URI in EXTRA_STREAM.
                            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                type = "image/*" // MIME-тип
                                putExtra(Intent.EXTRA_SUBJECT, files.getString(R.string.text_bonus_program))
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(profileEmail))
                                putExtra(Intent.EXTRA_TEXT, message)
                                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(savedFileUris))
                                // Даем временное разрешение на чтение URI получателю
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // NEW_TASK lets the chosen client start in its own task.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }

                            // Сначала найдем приложения, которые могут это сделать (Email клиенты)
                            val emailAppIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                            // A mailto SENDTO query lists only activities that handle email
                            // addresses; these packages are then used to aim the multi-file send
                            // at email clients.
                            val resInfo = files.requireActivity().packageManager.queryIntentActivities(emailAppIntent, 0)

                            // An empty result means no email client was found, so the toast below
                            // is shown instead of a chooser.
                            if (resInfo.isNotEmpty()) {
                                val targetedShareIntents = ArrayList<Intent>(resInfo.size)
                                for (resolveInfo in resInfo) {
                                    val packageName = resolveInfo.activityInfo.packageName
                                    // Each copy of the send intent is bound to one package, so the
                                    // chooser offers only the email clients found above.
                                    val intent = Intent(emailIntent)
                                    intent.setPackage(packageName)
                                    targetedShareIntents.add(intent)
                                }

                                // Создаем Intent с выбором приложения для выбранного email клиента
                                val chooserIntent = Intent.createChooser(
                                    targetedShareIntents.first(),
                                    files.getString(R.string.label_select_email_app)
                                )

                                // Теперь добавляем остальные отфильтрованные Intent'ы в дополнительный массив
                                chooserIntent.putExtra(
                                    Intent.EXTRA_INITIAL_INTENTS,
                                    targetedShareIntents.drop(1).toTypedArray()
                                )

                                // With three clients, the chooser is built from the first intent
                                // and the other two go in EXTRA_INITIAL_INTENTS, so all three are
                                // listed.
                                files.startActivity(chooserIntent)
                                return kotlin.Unit
                            }
                            // Обработка случая, когда не найдено ни одного почтового приложения
                            Toast.makeText(files.requireActivity(), files.getString(R.string.text_email_apps_not_found), Toast.LENGTH_SHORT).show()
                            return kotlin.Unit
                        }
                        // Reached only when the appeal email is null, empty or malformed.
                        val viewModel = files.viewModel
                        val senderId = files.stateUuid.toString()
                        val message = comment.text.toString()
                        val appealType = viewModel.selectedAppealType
                        // Without a selected appeal type nothing is emitted, and the comment text
                        // stays in the form.
                        if (appealType != null) {
                            viewModel.fileEvents.tryEmit(
                                Feedback(senderId, appealType.id, message, viewModel.attachedFiles.value)
                            )
                        }
                    }

                    return kotlin.Unit
                }
            }
            15 -> {
                result.throwOnFailure()
                (firstArg as Group).let { group ->
                    with(f as GroupsFragment) {
                        // A group marked isLast opens the filter screen and logs the
                        // catalogue-group event. Any other group opens a parent screen built from
                        // the same id and name.
                        if(group.isLast){
                            AnUtils.logEvent(AnalyticsEvent.CATALOGUE_GROUP)
                            navigate(FragmentFactory.newFilterFragment(
                                group.id,
                                title = group.name
                            )
                            )
                        }
                        else navigate(SecurityUtils.newParentFragment(group.id,group.name))
                    }

                }

                return kotlin.Unit
            }
            20 -> {
                result.throwOnFailure()
                // Any Throwable from the callback, including a failed cast, is logged under the
                // Conversations tag and not rethrown. The branch still returns Unit.
                try{
                    (firstArg as ResultCallback<ArrayList<MessageData>>)
                        .onResult(f as ArrayList<MessageData>)
                }catch (e:Throwable){
                    Logger.error(
                        "Conversations",
                        e.toString(),
                        e
                    )
                }
                return kotlin.Unit
            }
            23 -> {
                result.throwOnFailure()
                // Handles a messages response in order: it passes the response to the cache,
                // restores missing bot actions from the local database, queues stored messages for
                // the conversation into the Outbox, and then saves the response through
                // MessageEvents.
                val  resp = firstArg as MessagesResponse
                MessageCache.handleResponse(resp)
                val data = resp.data
                run loadActions@{
                    if (data != null) {
                        // If the database or its DAO cannot be obtained, only the action restore
                        // is skipped; the steps after this block still run.
                        val dao = try {
                            AppContainer.instance.database().botActionsDao()
                        } catch (e: Exception) {
                            return@loadActions
                        }
                        val typeToken = object : TypeToken<ArrayList<BotAction>>() {}.type
                        for (item in data) {
                            val actions = item.actions
                            // Items that already have actions keep them. Items without an id, or
                            // with no stored entity, are skipped too.
                            if (actions != null && actions.isNotEmpty()) {
                                continue
                            }
                            val id = item.id ?: continue
                            // действия бота подгружаются из локальной базы
                            val obj = performBlocking(dao.db as RoomDatabase, true, false, e_2(id, 5)) as BotActionsEntity?
                                ?: continue
                            // actionsJson is parsed with Gson into a BotAction list; if parsing
                            // fails, the item's actions stay as they were.
                            try {
                                item.actions = Gson().fromJson(obj.actionsJson, typeToken)
                            }catch (e:Exception){
                            }
                        }
                    }
                }
                // f is the conversation key for the stored-message query below.
                val conversationId = f as String
                // The query runs through performBlocking and waits for its result without
                // suspending, so it occupies the calling thread.
                val entities = performBlocking(
                    AppContainer.instance.database(),
                    true,
                    false,
                    e_2(conversationId, 8)
                ) as List<MessageEntity>
                val messages = entities.map { MessageMapper.toMessage(it) }.toList()
                // The Outbox is only touched when at least one stored message maps over.
                if (messages.isNotEmpty()) {
                    Outbox.add(messages)
                }
                MessageEvents.instance().saveMessageResponse(resp)

                // Unlike every other branch, this one returns the response object it processed.
                return resp
            }
            27 -> {
                result.throwOnFailure()
                try{
                    val images = firstArg as ArrayList<Any?>
                    // f is passed as the String key and firstArg as the image list. Any failure,
                    // including a cast, is logged under saveImages() and swallowed.
                    MessageCache.saveImages(f as String, images)
                }catch (e:Throwable){
                    Logger.error(
                        "saveImages()",
                        e.toString(),
                        e
                    )
                }
                return kotlin.Unit
            }
            // Cases no caller builds that name classes no file declares are left out (README).
            else -> throw IllegalStateException("Unknown stateIndex: $stateIndex")
        }

    }
}
