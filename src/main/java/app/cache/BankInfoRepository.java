/*
 * Builds ordered bank lists from a file cache and checks payment URLs against two fixed host
 * patterns. The static loaders read a bank list JSON and a saved order JSON from the cache, key 2
 * with key 3 or key 5 with key 6. They parse the banks with the shared Gson, turn each into a
 * BankDictionary whose link key starts with the bank schema, and put the banks named by the order
 * first. verifyUrl picks the qr or sub branch by prefix and then requires a full pattern match.
 * verifyUrlFlow uses the same prefix tests to pick the BankListLoader mode.
 */
package app.cache;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import android.util.Log;

import app.storage.CountryUtils;
import bankinfo.BankInfoData;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.Unit;

import repository.BankRepository;

import sbp.payments.sdk.entity.BankDictionary;
import sbp.payments.sdk.exception.BanksCacheIsEmptyException;
import sbp.payments.sdk.exception.InvalidUrlStringException;

import types.StringListType;

import kotlin.text.StringsKt;


import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

public final class BankInfoRepository implements BankRepository {

    /**
     * Both patterns use matches(), so the whole URL must fit: the scheme and host are compared
     * ignoring case, and at least one character must follow the slash.
     */
    public static final Pattern qrUrlPattern = Pattern.compile("https://qr\\.nspk\\.ru/.+", Pattern.CASE_INSENSITIVE);
    public static final Pattern subUrlPattern = Pattern.compile("https://sub\\.nspk\\.ru/.+", Pattern.CASE_INSENSITIVE);

    public final CacheDataRepository cache;
    public final SyncDataRepository config;
    public final Gson gson;

    public BankInfoRepository(CacheDataRepository cache, SyncDataRepository config, Gson gson) {
        this.cache = cache;
        this.config = config;
        this.gson = gson;
    }

    /**
     * The key starts with the bank schema and a colon. Ordering compares saved order entries with
     * substringBefore of this key on ':', so both must change together.
     */
    public static String buildDboLinkKey(BankInfoData bank, String dbolink) {
        // Example: schema "bankA" with dbolink "app:pay/1" gives "bankA:pay/1"; with dbolink "pay"
        // (no colon) substringAfter returns it whole, giving "bankA:pay". The same dbolink is used
        // for every bank in one call, so keys differ only by schema.
        return bank.getSchema() + ":" + StringsKt.substringAfter(dbolink, ':', dbolink);
    }

    /**
     * Returns every cached bank, with ordered entries first. Throws BanksCacheIsEmptyException
     * when key 2 yields null or a string for which isBlank is true.
     */
    public static final ArrayList loadBanks(BankInfoRepository data, String dbolink) {
        Gson gson = data.gson;
        CacheDataRepository cache = data.cache;
        Object allBanks;
        try {
            // loadData already returns null for its own read errors; this wrapper turns anything
            // else it throws into a Failure, which then counts as empty.
            allBanks = cache.loadData(2);
        } catch (Throwable t) {
            allBanks = ResultKt.createFailure(t);
        }
        // A thrown read or a Result.Failure is treated the same as no data.
        String orderJson = (String) (allBanks instanceof Result.Failure ? null : allBanks);
        boolean isAllBanksCacheEmpty = orderJson == null
                || StringsKt.isBlank(orderJson);
        if (isAllBanksCacheEmpty) {
            throw BanksCacheIsEmptyException.INSTANCE;
        }
        Iterable<BankInfoData> list = (Iterable<BankInfoData>) CountryUtils.INSTANCE.parseBankInfo(orderJson, gson);
        // collectionSizeOrDefault uses the size when the parsed value is a Collection and 10
        // otherwise; it only sets the initial capacity.
        ArrayList<BankDictionary> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<BankInfoData> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            BankInfoData bank = iterator2.next();
            list2.add(new BankDictionary(bank.getBankName(), bank.getLogoURL(), buildDboLinkKey(bank, dbolink)));
        }
        // The order key is read without the try wrapper. If it is missing, or Gson yields null for
        // it, as for an empty string, the order is empty and the banks keep their parsed order.
        String ordersJson = cache.loadData(3);
        Iterable<String> order;
        if (ordersJson == null || (order = (java.util.List<String>) gson.fromJson(ordersJson, new StringListType().getType())) == null) {
            order = CollectionsKt.emptyList();
        }
        // Banks named in the saved order come first, in that order
        ArrayList<BankDictionary> result1 = new ArrayList<>();
        // Example: order ["b","a"] with keys "a:x", "b:x", "c:x" gives b, a, c. Names that match
        // no bank are skipped, and a name given twice adds its bank twice. When two banks share a
        // schema, only the first is placed by the order and the other follows with the rest.
        for (String t : order) {
            BankDictionary found = null;
            for (BankDictionary element : list2) {
                if (StringsKt.substringBefore(element.getDboLink(), ':', element.getDboLink()).equals(t)) {
                    found = element;
                    break;
                }
            }
            if (found != null) {
                result1.add(found);
            }
        }
        ArrayList result2 = new ArrayList();
        result2.addAll(result1);
        // then all remaining banks
        ArrayList objects = new ArrayList();
        for (BankDictionary object2 : list2) {
            // Each bank that contains does not find among the ordered ones is appended here in
            // parsed order, after all ordered banks.
            if (!result1.contains(object2)) {
                objects.add(object2);
            }
        }
        result2.addAll(objects);
        return result2;
    }

    /**
     * Same steps as loadBanks but over keys 5 and 6; throws BanksCacheIsEmptyException when key 5
     * gives null or a blank string.
     */
    public static final ArrayList loadSecondaryBanks(BankInfoRepository data, String dbolink) {
        Gson gson = data.gson;
        CacheDataRepository cache = data.cache;
        Object allBanks;
        try {
            allBanks = cache.loadData(5);
        } catch (Throwable t) {
            allBanks = ResultKt.createFailure(t);
        }
        String orderJson = (String) (allBanks instanceof Result.Failure ? null : allBanks);
        boolean isAllBanksCacheEmpty = orderJson == null
                || StringsKt.isBlank(orderJson);
        if (isAllBanksCacheEmpty) {
            throw BanksCacheIsEmptyException.INSTANCE;
        }

        Iterable<BankInfoData> list = (Iterable<BankInfoData>) CountryUtils.INSTANCE.parseBankInfo(orderJson, gson);
        ArrayList<BankDictionary> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<BankInfoData> iterator2 = list.iterator();
        while (iterator2.hasNext()) {
            BankInfoData bank = iterator2.next();
            list2.add(new BankDictionary(bank.getBankName(), bank.getLogoURL(), buildDboLinkKey(bank, dbolink)));
        }
        String ordersJson = cache.loadData(6);
        Iterable<String> order;
        if (ordersJson == null || (order = (java.util.List<String>) gson.fromJson(ordersJson, new StringListType().getType())) == null) {
            order = CollectionsKt.emptyList();
        }
        // Banks named in the saved order come first, in that order
        ArrayList<BankDictionary> result1 = new ArrayList<>();
        for (String t : order) {
            BankDictionary found = null;
            for (BankDictionary element : list2) {
                if (StringsKt.substringBefore(element.getDboLink(), ':', element.getDboLink()).equals(t)) {
                    found = element;
                    break;
                }
            }
            if (found != null) {
                result1.add(found);
            }
        }
        ArrayList result2 = new ArrayList();
        result2.addAll(result1);
        // then all remaining banks
        ArrayList objects = new ArrayList();
        for (BankDictionary object2 : list2) {
            if (!result1.contains(object2)) {
                objects.add(object2);
            }
        }
        result2.addAll(objects);
        return result2;
    }

    /**
     * Returns normally only when the URL passes the prefix test for a branch and then matches that
     * branch's full pattern. A null URL throws InvalidUrlStringException with null, and a string
     * with neither prefix throws at once without a log line. Example: a URL for which isQrCode is
     * true but that does not fit qrUrlPattern is logged with Log.w, then rethrown.
     */
    public final void verifyUrl(String url) {
        Object v2;
        if (url == null) {
            throw new InvalidUrlStringException(null);
        }
        if (CountryUtils.INSTANCE.isQrCode(url)) {
            try {
                if (!BankInfoRepository.qrUrlPattern.matcher(url).matches()) {
                    throw new InvalidUrlStringException(url);
                }
                v2 = Unit.INSTANCE;
            } catch (Throwable t2) {
                v2 = ResultKt.createFailure(t2);
            }
            // A mismatch is caught into v2 and logged with the URL before ResultKt.throwOnFailure receives the
            // result.
            Throwable logw = (v2 instanceof Result.Failure ? ((Result.Failure) v2).exception : null);
            if (logw != null) {
                Log.w("BankInfoRepository", "Failed to verifyUrl: ".concat(url), logw);
            }
            ResultKt.throwOnFailure(v2);
        }
        else {
            // The sub branch returns after throwOnFailure, so control never reaches the throw
            // below it.
            if (CountryUtils.INSTANCE.isSubPrefix(url)) {
                try {
                    if (!BankInfoRepository.subUrlPattern.matcher(url).matches()) {
                        throw new InvalidUrlStringException(url);
                    }
                    v2 = Unit.INSTANCE;
                } catch (Throwable t) {
                    v2 = ResultKt.createFailure(t);
                }
                Throwable logw2 = (v2 instanceof Result.Failure ? ((Result.Failure) v2).exception : null);
                if (logw2 != null) {
                    Log.w("BankInfoRepository", "Failed to verifyUrl: ".concat(url), logw2);
                }
                ResultKt.throwOnFailure(v2);
                return;
            }
            throw new InvalidUrlStringException(url);
        }

    }

    public final Flow verifyUrlFlow(String s) {
        BankListLoader m;
        // The last BankListLoader argument is 0 for the qr branch and 1 for the sub branch; other
        // strings throw at call time, before any flow is built.
        if (CountryUtils.INSTANCE.isQrCode(s)) {
            m = new BankListLoader(this, s, null, 0);
        } else if (CountryUtils.INSTANCE.isSubPrefix(s)) {
            m = new BankListLoader(this, s, null, 1);
        } else {
            throw new InvalidUrlStringException(s);
        }
        // FlowKt.flow makes a cold flow, so the loader's block runs only when the flow is
        // collected, and again on each collection.
        return FlowKt.flow(m);
    }
}
