@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.referral

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.RoomDatabase
import androidx.room.support.e_2
import androidx.room.util.performBlocking
import appeals.AppealsFragment
import seldenex.CardActivationFragment
import seldenex.CardActivationViewModel
import callbacks.ResultCallback
import catalog.CatalogSource
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.Faq
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Feedback
import com.cyroren.pz.valueobject.Group
import com.cyroren.pz.valueobject.News
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import com.cyroren.pz.valueobject.QuestionRequest
import com.cyroren.pz.valueobject.Resource
import com.google.gson.Gson
import dao.MessageEntity
import databinding.ChatButtonBinding
import databinding.ClearableFieldBinding
import databinding.FavoritesBinding
import databinding.FeedbackBinding
import databinding.FinderBinding
import databinding.InboxActionsBinding
import databinding.PromoCodeBinding
import databinding.QuestionFormBinding
import databinding.SearchBarBinding
import di.SdkComponent
import events.AnalyticsEvent
import factories.PagingSourceProvider
import app.binding.FragmentFactory
import app.faq.FaqFragment
import app.alerts.FaqDetailFragment
import favorites.FavoriteStoresFragment
import favorites.FavoritesViewModel
import app.comments.FeedbackFragment
import finder.FinderFragment
import finder.FinderViewModel
import groups.GroupsFragment
import history.HistoryFragment
import inbox.InboxActionsDialog
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.data.db.messages.BotActionsEntity
import io.jaldafen.android.domain.use_cases.conversations.messages.cqf
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import mappers.MessageMapper
import messageevents.MessageEvents
import navigation.ScreenFactory
import app.ui.newsdetail.NewsDetailViewModel
import app.ui.upload.NewsFragment
import app.notifications.NotificationsFragment
import app.notifications.NotificationsViewModel
import order.OrderViewModel
import order.ViewModelTasks
import ordercheck.OrderCheckFragment
import outbox.Outbox
import paging.Listing
import paging.PagingSourceFactory
import products.ProductsFragment
import profile.ProfileViewModel
import question.QuestionFragment
import question.QuestionViewModel
import readresult.ReadCallback
import repository.NewsPagingSourceFactory
import repository.NewsRequests
import repository.RepositoryCallbacks
import sbp.BankSelection
import sbp.BankSelectionViewModel
import sbp.payments.sdk.entity.BankDictionary
import sdk.ChatSdk
import sdkstorage.MessageCache
import app.search.SearchFragment
import sendresult.SendCallback
import storeinfo.StoreInfoViewModel
import utils.Validators
import utils.hideKeyboard
import utils.toErrorMessage

/**
 * Общая suspend-лямбда для разных экранов; выполняемая ветка выбирается по stateIndex.
 */
class ActionCoroutine(stateIndex: Int, completion: Continuation<Any?>?, firstArg: Any?, secondArg: Any?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The same index picks the copy rule in create and the branch in invokeSuspend, so both when
     * blocks must stay aligned.
     */
    val stateIndex = stateIndex

    /**
     * This is a var because create assigns it after construction for the value-taking branches.
     */
    var firstArg: Any? = firstArg
    val secondArg: Any? = secondArg

    /**
     * Leaves firstArg null. It is only used by create for the branches that fill firstArg from the
     * invoked value right after construction.
     */
    constructor(secondArg: Any?, completion2: Continuation<Any?>?, stateIndex: Int,):this(stateIndex,completion2, null, secondArg)

    /**
     * For indices 1, 3, 6, 11, 15, 17, 18, 22, 24, 28 and the default, the value passed to invoke
     * becomes firstArg. For every other index, the captured firstArg is kept and value is ignored.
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

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance through create, so firstArg set from p1 never leaks
        // between calls. It runs the body at once with a successful Unit result, and no branch
        // suspends, so the branch's value is returned directly.
        return (create(p1, p2 as Continuation<*>) as ActionCoroutine).invokeSuspend(Result.success(kotlin.Unit))
    }

    /**
     * No branch suspends. The return is Unit, except branch 18, which returns a Listing, and
     * branch 23, which returns the response it processed.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val f = secondArg
        when(this.stateIndex){
            0 -> {
                // Rethrows a failed result. invoke always passes success, so this only fires when
                // the lambda is resumed with a failure.
                result.throwOnFailure()
                val e = firstArg as PromoCodeBinding
                e.copyIcon.setImageResource(R.drawable.avd_copy)
                val callback = e.copyIcon.drawable
                // The cast holds because avd_copy was set just above. Replacing that resource with
                // a non-animated drawable would throw here.
                val sad =  (callback as AnimatedVectorDrawable)
                sad.start()
                val fr: Fragment = (f as PromoFragment)
                // When the fragment is detached, activity is null and the copy is skipped.
                // requireActivity below then throws.
                val clipboard: ClipboardManager? =
                    fr.activity?.getSystemService("clipboard") as? ClipboardManager
                clipboard?.primaryClip= ClipData.newPlainText("promocode", e.promoCode.text.toString())
                Toast.makeText(
                    fr.requireActivity().applicationContext,
                    R.string.label_text_copied_to_clipboard,
                    Toast.LENGTH_SHORT
                ).show()

                return kotlin.Unit
            }
            1 -> {
                result.throwOnFailure()
                val e = firstArg as Faq
                (f as FaqFragment).openFragment(
                    FaqDetailFragment().apply {
                        arguments = bundleOf(Pair("arg_faq", e))
                    })

                return kotlin.Unit
            }
            2 -> {
                result.throwOnFailure()
                (firstArg as SearchBarBinding).searchInput.apply {
                    clearFocus()
                    with(f as SearchFragment) {
                        activity?.hideKeyboard()
                        text?.toString()?.let { query ->
                            if (query.isNotEmpty() && query != searchViewModel().queryState.text.value) {
                                openFragment(FragmentFactory.searchResults(query))
                            }
                        }
                    }

                }
                return kotlin.Unit
            }
            3 -> {
                result.throwOnFailure()
                val city = firstArg as City?
                with(f as ChatButtonBinding) {
                    // The chat button is hidden both for a null city and when chat is unavailable.
                    chat.visibility = if(city?.isAvailableChat == true) View.VISIBLE else View.GONE
                }

                return kotlin.Unit
            }
            4 -> {
                result.throwOnFailure()
                val e = firstArg as FinderFragment
                val value = e.viewModelLazy.value as FinderViewModel
                val text = (f as FinderBinding).queryInput.text.toString()
                // tryEmit does not suspend. If the flow cannot buffer the value, it is dropped and
                // the false result is ignored. The other tryEmit calls behave the same way.
                value.queryFlow.tryEmit(text)

                return kotlin.Unit
            }
            5 -> {
                with(f as QuestionFormBinding) {
                    result.throwOnFailure()
                    val e = firstArg as QuestionFragment
                    val value = e.viewModelLazy.value as QuestionViewModel
                    // A missing key or phone is sent as an empty string, not null.
                    val id = e.keyValue?:""
                    val phone = e.phone.value?:""
                    value.requestFlow.tryEmit(
                        QuestionRequest(
                            id,
                            phone,
                            nameInput.text.toString(),
                            emailInput.text.toString(),
                            phoneInput.text.toString(),
                            questionInput.text.toString()
                        )
                    )

                    return kotlin.Unit
                }
            }
            6 -> {
                result.throwOnFailure()
                val v = (firstArg as Resource<*>).data as Client?
                val phone = v?.phone
                // Chat auth needs a non-empty phone. A null resource payload or missing phone
                // skips it silently.
                if (phone != null && phone.isNotEmpty()) {
                    val repository = (f as ProfileViewModel).chatRepository
                    ChatSdk.auth(phone, "USER_AUTH_KEY_PLACEHOLDER", RepositoryCallbacks(repository, 0))
                }

                return kotlin.Unit
            }
            7 -> {
                result.throwOnFailure()
                val callback = firstArg as ResultCallback<User?>
                val user = f as User
                callback.onResult(user)

                return kotlin.Unit
            }
            8 -> {
                result.throwOnFailure()
                (firstArg as SendCallback).onComplete((f as NetworkResponse).meta?.error == null)

                return kotlin.Unit
            }
            9 -> {
                result.throwOnFailure()
                (firstArg as ReadCallback).onComplete((f as NetworkResponse).meta?.error == null)

                return kotlin.Unit
            }
            10 -> {
                result.throwOnFailure()
                (firstArg as ResultCallback<NetworkResponse>).onResult(f as NetworkResponse)

                return kotlin.Unit
            }
            11 -> {
                result.throwOnFailure()
                (firstArg as File).let { file ->
                    (f as FeedbackFragment).feedbackViewModel().let { viewModel ->
                        val name = file.name
                        val list = viewModel.images
                        val targetFile = viewModel.fileStorage.getFile(name)
                        // удаляем из приватной папки файл
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }
                        val temp = list.value.toMutableList()
                        // File equality compares paths, so only an entry with the same path as the
                        // storage file is removed.
                        temp.remove(targetFile)
                        // Assigning a new list, not mutating the old one, lets observers of images
                        // see the change.
                        list.value = temp.toList()
                    }
                }

                return kotlin.Unit
            }
            12 -> {
                with(f as FeedbackBinding) {
                    result.throwOnFailure()
                    (firstArg as FeedbackFragment).let { files ->
                        val profileEmail = (files.feedbackViewModel().appealType?.email)
                        // Адрес проверяется без пробельных символов по краям
                        if (!profileEmail.isNullOrEmpty() && Validators.EMAIL.matcher(profileEmail.trim { it <= ' ' }).matches()) {
                            val context = files.requireContext()
                            val images = files.feedbackViewModel().images.value
                            val message = messageInput.text.toString()
                            // Only existing, non-empty regular files are attached.
                            val filesList = images.filter { it.exists() && it.isFile && it.length() > 0L }
                            // Получаем список URI для вложений файлов
                            val savedFileUris = filesList.mapNotNull { file ->
                                try {
                                    // A file the provider refuses (for example, one outside its
                                    // configured paths) is dropped instead of failing the whole
                                    // send.
                                    FileProvider.getUriForFile(context,
                                        "com.cyroren.pz.authority",
                                        file
                                    )
                                } catch (e: Exception) {
                                    null
                                }
                            }

                            val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                                type = "image/*" // MIME-тип
                                putExtra(Intent.EXTRA_SUBJECT, files.getString(R.string.text_bonus_program))
                                putExtra(Intent.EXTRA_EMAIL, arrayOf(profileEmail))
                                putExtra(Intent.EXTRA_TEXT, message)
                                putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(savedFileUris))
                                // Даем временное разрешение на чтение URI получателю
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // Needed because the chooser may be started from a non-activity
                                // context.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }

                            // Сначала найдем приложения, которые могут это сделать (Email клиенты)
                            val emailAppIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                            // Querying with mailto: restricts targets to email clients. The
                            // multi-image send intent is then copied once per client package.
                            val resInfo = files.requireActivity().packageManager.queryIntentActivities(emailAppIntent, 0)

                            if (resInfo.isNotEmpty()) {
                                val targetedShareIntents = ArrayList<Intent>(resInfo.size)
                                for (resolveInfo in resInfo) {
                                    val packageName = resolveInfo.activityInfo.packageName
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

                                // The first targeted intent is the chooser's main target, and the
                                // rest go in EXTRA_INITIAL_INTENTS, so each client appears once.
                                files.startActivity(chooserIntent)
                                return kotlin.Unit
                            }
                            // Обработка случая, когда не найдено ни одного почтового приложения
                            Toast.makeText(files.requireActivity(), files.getString(R.string.text_email_apps_not_found), Toast.LENGTH_SHORT).show()
                            return kotlin.Unit
                        }
                        val viewModel = files.feedbackViewModel()
                        val senderId = files.senderId.toString()
                        val message = messageInput.text.toString()
                        val appealType = viewModel.appealType
                        // Without an appeal type, nothing is sent and no error is shown.
                        if (appealType != null) {
                            viewModel.feedbackFlow.tryEmit(
                                Feedback(senderId, appealType.id, message, viewModel.images.value)
                            )
                        }
                    }

                    return kotlin.Unit
                }
            }
            13 -> {
                result.throwOnFailure()
                // The analytics event is logged before the action is emitted, even if the emit is
                // dropped.
                AnUtils.logEvent(AnalyticsEvent.TOOLBAR_NOTIFICATION_HISTORY)
                ((firstArg as NotificationsFragment).viewModelLazy.value as NotificationsViewModel).actionFlow.tryEmit(f as String)

                return kotlin.Unit
            }
            14 -> {
                result.throwOnFailure()
                val cl = firstArg as BankSelectionViewModel
                val bank = f as BankDictionary
                // The bank's link is what gets resolved, so status 1 means some installed app can
                // open that URI.
                val link = bank.dboLink
                val context = cl.contextProvider.context

                // Проверяем доступность активити в зависимости от версии SDK и разрешений:
                // 1 — приложение найдено, 2 — не найдено, 3 — проверить нельзя
                var status = 3
                // Проверка разрешения QUERY_ALL_PACKAGES (только для SDK 30+)
                val hasQueryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    runCatching {
                        // Any exception from the permission check counts as not granted.
                        ContextCompat.checkSelfPermission(context, "android.permission.QUERY_ALL_PACKAGES") == PackageManager.PERMISSION_GRANTED
                    }.getOrDefault(false)
                } else {
                    // Если версия SDK < 30, разрешение не нужно, проверка всегда проходит
                    true
                }

                if (hasQueryPermission) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    status = if (intent.resolveActivity(context.packageManager) != null) 1 else 2
                }

                // Отправляем результат в Channel
                cl.bankChannel.trySend(BankSelection(bank, status))

                return kotlin.Unit
            }
            15 -> {
                result.throwOnFailure()
                (firstArg as Group).let { group ->
                    with(f as GroupsFragment) {
                        // A leaf group opens the product list. Any other group opens the nested
                        // group screen.
                        if(group.isLast){
                            AnUtils.logEvent(AnalyticsEvent.CATALOGUE_GROUP)
                            openFragment(ProductsFragment.newInstance(
                                CatalogSource.CATALOGUE,
                                group.id,
                                name = group.name
                            )
                            )
                        }
                        else openFragment(ScreenFactory.catalogGroup(group.id,group.name))
                    }

                }

                return kotlin.Unit
            }
            16 -> {
                result.throwOnFailure()

                (firstArg as StoreInfoViewModel).inputFlow.tryEmit(f as String)

                return kotlin.Unit
            }
            17 -> {
                result.throwOnFailure()

                val loadState = firstArg as CombinedLoadStates
                (f as NewsFragment).run {
                    // Only the refresh state drives the loader. Append and prepend errors do not
                    // change it.
                    when(loadState.refresh){
                        is LoadState.Loading -> baseLoader().showLoading()
                        is LoadState.NotLoading -> baseLoader().showContent()
                        is LoadState.Error -> baseLoader().showError(
                            (loadState.refresh as LoadState.Error).error.toErrorMessage(requireContext())
                        )
                    }

                }

                return kotlin.Unit
            }
            18 -> {
                result.throwOnFailure()

                val newser = firstArg as News
                val repository = (f as NewsDetailViewModel).newsRepository
                val id = newser.id
                // Pages of 10, with the first load also 10 items.
                val config = PagingConfig(pageSize = 10, initialLoadSize = 10)
                val factory: PagingSourceFactory = NewsPagingSourceFactory(repository, NewsRequests(id, repository, null, 1))
                val pager = Pager(config, pagingSourceFactory = PagingSourceProvider(factory, 20))
                // Returns the Listing instead of Unit, so the caller gets the pager and its
                // network state.
                return Listing(pager, factory.networkState)
            }
            19 -> {
                (f as InboxActionsDialog).run {
                    // Only the Lazy is taken here. The view model itself is created on first
                    // .value inside the when.
                    val viewModel = viewModelLazy
                    result.throwOnFailure()
                    when((firstArg as InboxActionsBinding).actions.checkedRadioButtonId){
                        R.id.all_read->{
                            // Both actions pass the currently loaded items, not a fresh query.
                            viewModel.value.markRead(null, true, viewModel.value.state.items.value)
                        }
                        R.id.delete_all->{
                            viewModel.value.delete(null, viewModel.value.state.items.value)
                        }
                    }
                    // The dialog closes even when neither option is checked.
                    dismiss()
                }
                return kotlin.Unit
            }
            20 -> {
                result.throwOnFailure()
                // Any exception from the callback is logged under Conversations and never
                // propagates to the caller.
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
            21 -> {
                result.throwOnFailure()

                with(firstArg as CardActivationFragment ){
                    // Spaces are removed only for the emptiness check. The emitted number keeps
                    // them.
                    if(binding().cardNumber.text.toString().replace(" ", "") == ""){
                        binding().cardNumberLayout.error = getString(R.string.error_enter_card_number)
                    }
                    else {
                        AnUtils.logEvent(AnalyticsEvent.ACTIVATE_NUMBER_DONE)
                        val value = viewModelLazy.value as CardActivationViewModel
                        var number = binding().cardNumber.text.toString()
                        // у восьмизначного номера убираем ведущий ноль
                        if (number.length == 8 && number.startsWith("0") && number.isNotEmpty()) {
                            number = number.substring(1)
                        }
                        value.cardNumberFlow.tryEmit(number)
                    }

                }

                return kotlin.Unit
            }
            22 -> {
                result.throwOnFailure()
                (firstArg as OrderCheckResponseStore).run {
                    (f as OrderCheckFragment).run {
                        val value = viewModelLazy.value as OrderViewModel
                        val storeId = this@run.storeId
                        // The selected id is stored before the emit, so collectors reading
                        // selectedStoreId see the new value.
                        value.selectedStoreId = storeId
                        value.storeIdFlow.tryEmit(storeId)
                    }
                }

                return kotlin.Unit
            }
            23 -> {
                result.throwOnFailure()
                val  resp = firstArg as MessagesResponse
                MessageCache.handleResponse(resp)
                val data = resp.data
                // Failing to get the DAO skips only the action lookup. The cache, outbox and event
                // steps below still run.
                run loadActions@{
                    if (data != null) {
                        val dao = try {
                            ChatSdk.component.database().botActionsDao()
                        } catch (e: Exception) {
                            return@loadActions
                        }
                        val typeToken = cqf.cqc().type
                        for (item in data) {
                            val actions = item.actions
                            // Items that already carry actions are left as they are. Only null or
                            // empty actions are filled from the local table.
                            if (actions != null && actions.isNotEmpty()) {
                                continue
                            }
                            // Items without an id, or with no stored row, keep their empty
                            // actions.
                            val id = item.id ?: continue
                            // действия бота подгружаются из локальной базы
                            val obj = performBlocking(dao.db as RoomDatabase, true, false, e_2(id, 5)) as BotActionsEntity?
                                ?: continue
                            // A row whose JSON does not parse leaves the item's actions unchanged.
                            try {
                                item.actions = Gson().fromJson(obj.actionsJson, typeToken)
                            }catch (e:Exception){
                            }
                        }
                    }
                }
                val conversationId = f as String
                // performBlocking runs the query on the calling thread and returns its rows before
                // the mapping below.
                val entities = performBlocking(
                    SdkComponent.get().storage().messagesDao().database as CarrotSdkDB_Impl,
                    true,
                    false,
                    e_2(conversationId, 8)
                ) as List<MessageEntity>
                // Mapping keeps the database row order.
                val messages = entities.map { MessageMapper.toMessage(it) }.toList()
                // The outbox is only touched when the conversation has stored messages.
                if (messages.isNotEmpty()) {
                    Outbox.add(messages)
                }
                // This runs after the actions are filled in, so the saved response carries them.
                MessageEvents.instance().saveMessageResponse(resp)

                // The response object itself is returned, not Unit.
                return resp
            }
            24 -> {
                result.throwOnFailure()
                val text = firstArg as CharSequence
                (f as ClearableFieldBinding).clear.visibility = if(text.isNotEmpty()) View.VISIBLE else View.GONE

                return kotlin.Unit
            }
            25 -> {
                result.throwOnFailure()
                (firstArg as FavoriteStoresFragment)
                    .run {
                        // The filter is reset to null before the input is emptied, so both end up
                        // cleared.
                        favoritesViewModel().filter.update(null)
                    }
                (f as FavoritesBinding).run{
                    searchInput.setText("")
                }

                return kotlin.Unit
            }
            26 -> {
                result.throwOnFailure()
                (firstArg as FavoritesViewModel).run {
                    val store = f as FavoriteStore
                    // launch returns without waiting for the task, so storeFlow gets the store
                    // before that task finishes.
                    viewModelScope.launch(block = ViewModelTasks(5, null, this, store) as suspend CoroutineScope.() -> Unit)
                    storeFlow.tryEmit(store)
                }

                return kotlin.Unit
            }
            27 -> {
                result.throwOnFailure()
                // Save errors are logged under saveImages() and swallowed. The caller always gets
                // Unit.
                try{
                    val images = firstArg as ArrayList<Any?>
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
            28 -> {
                result.throwOnFailure()

                val loadState = firstArg as CombinedLoadStates
                with(f as AppealsFragment ){
                    when(loadState.refresh){
                        is LoadState.Loading-> baseLoader().showLoading()
                        is LoadState.NotLoading-> {
                            // Empty is shown only when paging has reached its end and the adapter
                            // holds no items. Otherwise content is shown.
                            if(loadState.append.endOfPaginationReached && adapters().current.itemCount == 0) baseLoader().showEmpty()
                            else baseLoader().showContent()
                        }
                        is LoadState.Error-> baseLoader().showError(
                            (loadState.refresh as LoadState.Error).error.toErrorMessage(requireContext())
                        )
                    }

                }
                return kotlin.Unit
            }
            else -> {
                result.throwOnFailure()

                val loadState = firstArg as CombinedLoadStates
                with(f as HistoryFragment ){
                    // As in the news branch, only the refresh state drives the loader here.
                    when(loadState.refresh){
                        is LoadState.Loading-> baseLoader().showLoading()
                        is LoadState.NotLoading-> baseLoader().showContent()
                        is LoadState.Error-> baseLoader().showError(
                            (loadState.refresh as LoadState.Error).error.toErrorMessage(requireContext())
                        )
                    }

                }
                return kotlin.Unit
            }
        }

    }
}
