/*
 * Picks the handler class for a target type under a given constraint class. A static block
 * registers twelve constraint classes, each with a TypeMapping built from its handler classes.
 * resolveTarget boxes a primitive target, then tries a catch-all Object entry, then an exact
 * entry, and last a hierarchy search whose hit is cached. A target without a handler ends in
 * AuthException.
 */
package app.mapping;

import java.util.concurrent.ConcurrentHashMap;

import app.imaging.AppHelpers;
import app.imaging.ByteUtils;
import app.imaging.ImageUtils;
import app.imaging.MathUtils;
import app.imaging.PaymentEventBus;
import app.imaging.ScaleCalculator;
import app.imaging.SdkBase;

import app.security2.AndroidUtils;
import app.security2.AppContextHolder;
import app.security2.CryptoUtils;

import app.audio.AudioUtils;
import app.audio.DescriptorFactory;
import app.audio.FormatChecks;
import app.audio.PermissionUtils;
import app.audio.ProtoUtilsKt;
import app.audio.SdkHelper;

import app.storage.CountryUtils;
import app.storage.CryptoUtil;
import app.storage.FlowUtils;

import app.chat.util.ArrayUtils;
import app.chat.util.BitmapUtils;
import app.chat.util.ErrorChecks;
import app.chat.util.GeneralUtils;
import app.chat.util.MessageUtils2;
import app.chat.util.MessagingUtils;
import app.chat.util.SdkUtils;

import app.util.core.NetworkLogUtils;
import app.util.core.NumberUtils;

import constraints.AccountRepository;
import constraints.BotOptionsRenderer;
import constraints.Buffers;
import constraints.ClientSubscriber;
import constraints.CrashDao;
import constraints.DelegateProvider;
import constraints.OrderItemDialog;
import constraints.ScopedProvider;
import constraints.StoreListFragment;
import constraints.ValueConstraint;
import constraints.ViewModelFactory;
import constraints.YouTubePlayerOwner;

import checkers.CollectionUtils;
import checkers.ConversationFetcher;

import validators.ArgumentChecks;
import validators.Preconditions2;
import validators.StateChecks;

import sdk.error.AuthException;

import result.ResultKt;

public abstract class TypeResolver {
    /**
     * Filled once in the static block and only read afterwards. The TypeMapping values inside
     * still change through resolveTarget's cache, and ConcurrentHashMap lets those writes run
     * alongside lookups on other threads.
     */
    public static final ConcurrentHashMap resolvers = new ConcurrentHashMap();

    static {
        // Order inside each array matters: when two handler classes declare the same target, the
        // later one replaces the earlier in that mapping.
        resolvers.put(DelegateProvider.class, new TypeMapping(new Class[]{SdkBase.class}));
        resolvers.put(ClientSubscriber.class, new TypeMapping(new Class[]{AndroidUtils.class, AppContextHolder.class, CryptoUtils.class, app.audio.AppUtils.class, ResultKt.class, FormatChecks.class, PermissionUtils.class, AudioUtils.class, ProtoUtilsKt.class, app.audio.MessageUtils.class, SdkHelper.class, DescriptorFactory.class}));
        resolvers.put(AccountRepository.class, new TypeMapping(new Class[]{CryptoUtil.class, CountryUtils.class, app.storage.AppUtils.class, FlowUtils.class}));
        resolvers.put(ValueConstraint.class, new TypeMapping(new Class[]{Preconditions2.class, ArgumentChecks.class, StateChecks.class, MessagingUtils.class, ErrorChecks.class, app.chat.util.AppUtils.class, app.chat.util.MessageUtils.class, GeneralUtils.class, MessageUtils2.class, ArrayUtils.class, SdkUtils.class, BitmapUtils.class}));
        resolvers.put(ScopedProvider.class, new TypeMapping(new Class[]{ByteUtils.class}));
        resolvers.put(Buffers.class, new TypeMapping(new Class[]{NetworkLogUtils.class, NumberUtils.class}));
        resolvers.put(OrderItemDialog.class, new TypeMapping(new Class[]{ConversationFetcher.class, CollectionUtils.class}));
        resolvers.put(CrashDao.class, new TypeMapping(new Class[]{AppHelpers.class}));
        resolvers.put(YouTubePlayerOwner.class, new TypeMapping(new Class[]{ImageUtils.class}));
        resolvers.put(BotOptionsRenderer.class, new TypeMapping(new Class[]{ScaleCalculator.class}));
        resolvers.put(ViewModelFactory.class, new TypeMapping(new Class[]{MathUtils.class}));
        resolvers.put(StoreListFragment.class, new TypeMapping(new Class[]{PaymentEventBus.class}));
    }

    /**
     * cls must be one of the twelve keys registered above. For any other class the lookup returns
     * null, and reading directMappings then throws NullPointerException instead of AuthException.
     */
    public static Class resolveTarget(Class cls, Class cls2) throws AuthException {
        Class<?> cls3;
        TypeMapping typeMapping = (TypeMapping) resolvers.get(cls);
        ConcurrentHashMap concurrentHashMap = typeMapping.directMappings;
        if (cls2 == null) {
            cls3 = null;
        } else {
            // primitive targets are looked up by their boxed type
            Class boxed = typeMapping.primitiveToBoxed.containsKey(cls2) ? (Class) typeMapping.primitiveToBoxed.get(cls2) : cls2;
            // An Object entry acts as a catch-all and is checked before the exact type, so it wins
            // for every target. Example: with entries for Object and Integer, a target of int is
            // boxed to Integer yet still resolves to the Object handler.
            if (concurrentHashMap.containsKey(Object.class)) {
                cls3 = (Class<?>) concurrentHashMap.get(Object.class);
            } else if (concurrentHashMap.containsKey(boxed)) {
                cls3 = (Class<?>) concurrentHashMap.get(boxed);
            } else {
                // Arrays search arrayMappings starting from the component: for an ArrayList[]
                // target, a handler registered for List[] is found through ArrayList's interfaces.
                if (boxed.isArray()) {
                    cls3 = TypeMapping.findInType(typeMapping.arrayMappings, boxed.getComponentType());
                } else {
                    cls3 = TypeMapping.findInType(concurrentHashMap, boxed);
                }
                if (cls3 != null) {
                    // Caching the hit under the boxed target, array classes included, lets the
                    // next call return from the exact-entry branch. Misses are not cached, so an
                    // unsupported target repeats the whole search each time.
                    concurrentHashMap.put(boxed, cls3);
                }
            }
        }
        Class<?> cls4 = cls3;
        if (cls4 != null) {
            return cls4;
        }
        // Both a null target and a target with no handler end here. The message uses simple names
        // and writes null for a missing target.
        throw new AuthException("unsupported target class:" + (cls2 == null ? "null" : cls2.getSimpleName()) + " for constraint:" + cls.getSimpleName());
    }
}
