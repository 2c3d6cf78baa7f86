/*
 * Packs many unrelated single-method callbacks into one class whose constructor fixes an integer
 * case index; each interface method switches on that index to pick a static target. The media
 * callbacks cover extractor arrays, ID3 frame filtering, track, cue and subtitle conversions, and
 * a worker completer. The Tink-facing methods convert AES-CMAC or HMAC parameters and keys to and
 * from protobuf form: a builds a parameters template, d parses one back, e serializes a key and g
 * parses a key. An index that no case matches always falls to that method's default branch, so
 * even an index meant for another interface still yields the default target's result.
 */
package androidx.media3.extractor.flac;

import app.coroutines.actions.s_2;

import app.crypto.f_2;
import app.crypto.l_2;
import app.crypto.m_2;
import app.crypto.n_2;

import android.net.Uri;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import ba.c;

import com.google.crypto.tink.internal.g_2;
import com.google.crypto.tink.internal.i0_2;
import com.google.crypto.tink.internal.i_2;
import com.google.crypto.tink.internal.j0_2;
import com.google.crypto.tink.internal.m0_2;
import com.google.crypto.tink.internal.x_2;
import com.google.crypto.tink.internal.z;
import com.google.crypto.tink.shaded.protobuf.f0;
import com.google.crypto.tink.shaded.protobuf.r_2;

import ea.a1_2;
import ea.c1_2;
import ea.e1_2;
import ea.e2_2;
import ea.g1_2;
import ea.i1_2;
import ea.l1_2;
import ea.m1_2;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import k9.d_2;

import app.storage.b_2;

import r9.j_2;

import app.support2.q_2;

// One object for several single-method interfaces; the case index in a selects the behaviour of each method.
public final class a_2 implements ExtractorsFactory, Id3Decoder.FramePredicate, d_2, CallbackToFutureAdapter.Resolver,
        Function, z, x_2, i_2, g_2 {
    /**
     * Case index set once in the constructor and never reassigned; most methods switch on it,
     * while attachCompleter ignores it.
     */
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    /**
     * Builds a key template: the tag size goes into a nested params message, and that message goes
     * into a key-format message together with the key size. The format's serialized bytes, the
     * type URL and the converted prefix type then form the template that j0_2.b wraps. Index 21
     * treats the argument as AES-CMAC parameters, and any other index treats it as HMAC
     * parameters.
     */
    @Override
    public j0_2 a(j_2 parameters) throws GeneralSecurityException {
        switch (this.a) {
            case 21:
                {
                    f_2 cmacParameters = (f_2) parameters;
                    l1_2 templateBuilder = m1_2.F();
                    templateBuilder.i("type.googleapis.com/google.crypto.tink.AesCmacKey");
                    com.google.crypto.tink.shaded.protobuf.x_2 formatBuilder = ea.d_2.C();
                    com.google.crypto.tink.shaded.protobuf.x_2 paramsBuilder = ea.f_2.B();
                    int tagSize = cmacParameters.b;
                    // Every write to a builder's message b comes right after e() on the same
                    // builder; new fields should keep that pairing.
                    paramsBuilder.e();
                    ea.f_2.y((ea.f_2) paramsBuilder.b, tagSize);
                    ea.f_2 protoParams = (ea.f_2) paramsBuilder.b();
                    formatBuilder.e();
                    ea.d_2.z((ea.d_2) formatBuilder.b, protoParams);
                    int keySize = cmacParameters.a;
                    formatBuilder.e();
                    ea.d_2.y((ea.d_2) formatBuilder.b, keySize);
                    // The key format is stored as serialized bytes rather than as a nested
                    // message, so the type URL set above is what tells a reader how to parse it.
                    templateBuilder.j(((ea.d_2) formatBuilder.b()).e());
                    templateBuilder.h(ba.a_2.a(cmacParameters.c));
                    return j0_2.b((m1_2) templateBuilder.b());
                }
            default:
                {
                    // Unlike the AES-CMAC branch, this one also writes a hash type, taken from the
                    // parameters through c.b.j, and gets the prefix type through c.a.j.
                    n_2 hmacParameters = (n_2) parameters;
                    l1_2 templateBuilder = m1_2.F();
                    templateBuilder.i("type.googleapis.com/google.crypto.tink.HmacKey");
                    com.google.crypto.tink.shaded.protobuf.x_2 formatBuilder = e1_2.E();
                    com.google.crypto.tink.shaded.protobuf.x_2 paramsBuilder = g1_2.D();
                    int tagSize = hmacParameters.b;
                    paramsBuilder.e();
                    g1_2.z((g1_2) paramsBuilder.b, tagSize);
                    a1_2 hashType = (a1_2) c.b.j(hmacParameters.d);
                    paramsBuilder.e();
                    g1_2.y((g1_2) paramsBuilder.b, hashType);
                    g1_2 protoParams = (g1_2) paramsBuilder.b();
                    formatBuilder.e();
                    e1_2.y((e1_2) formatBuilder.b, protoParams);
                    int keySize = hmacParameters.a;
                    formatBuilder.e();
                    e1_2.z((e1_2) formatBuilder.b, keySize);
                    templateBuilder.j(((e1_2) formatBuilder.b()).e());
                    templateBuilder.h((e2_2) c.a.j(hmacParameters.c));
                    return j0_2.b((m1_2) templateBuilder.b());
                }
        }
    }

    /**
     * Index 7 passes a Track to Mp4Extractor, 10 serializes a Cue to a bundle, 11 converts
     * CuesWithTiming, and any other index casts its argument to List for WorkSpec.a.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.a) {
            case 7:
                return Mp4Extractor.a((Track) obj);
            case 10:
                return ((Cue) obj).toSerializableBundle();
            case 11:
                return CuesWithTimingSubtitle.a((CuesWithTiming) obj);
            default:
                return WorkSpec.a((List) obj);
        }
    }

    /**
     * Ignores the case index, so every instance resolves a completer the same way.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableWorker.a(completer);
    }

    /**
     * Each listed index yields one container format's extractor array; any other index, such as 2,
     * 5, 7, 10, 11 or anything above 16, returns the WAV extractors.
     */
    @Override
    public Extractor[] createExtractors() {
        switch (this.a) {
            case 0:
                return FlacExtractor.a();
            case 1:
                return FlvExtractor.a();
            case 3:
                return MatroskaExtractor.b();
            case 4:
                return Mp3Extractor.a();
            case 6:
                return FragmentedMp4Extractor.c();
            case 8:
                return Mp4Extractor.c();
            case 9:
                return OggExtractor.a();
            case 12:
                return Ac3Extractor.a();
            case 13:
                return Ac4Extractor.a();
            case 14:
                return AdtsExtractor.a();
            case 15:
                return PsExtractor.a();
            case 16:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * Reverses a(): it checks the template's type URL, parses the embedded key-format bytes and
     * rebuilds the parameters from the key size, the tag size and the prefix type. Index 22
     * handles AES-CMAC, and any other index handles HMAC.
     */
    @Override
    public j_2 d(j0_2 serialization) throws GeneralSecurityException {
        switch (this.a) {
            case 22:
                {
                    m1_2 template = (m1_2) serialization.b;
                    // A mismatched type URL surfaces as an unchecked IllegalArgumentException,
                    // while malformed format bytes below become a GeneralSecurityException.
                    if (!template.D().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: "
                                + template.D());
                    }
                    ea.d_2 keyFormat;
                    try {
                        keyFormat = ea.d_2.D(template.E(), r_2.a());
                    } catch (f0 e) {
                        throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                    }
                    s_2 builder = f_2.b();
                    // This mirrors a(), which stored the key size at the top level of the format
                    // and the tag size inside its nested params.
                    builder.w(keyFormat.A());
                    builder.x(keyFormat.B().A());
                    builder.d = ba.a_2.b(template.C());
                    return builder.h();
                }
            default:
                {
                    m1_2 template = (m1_2) serialization.b;
                    if (!template.D().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                        throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: "
                                + template.D());
                    }
                    e1_2 keyFormat;
                    try {
                        keyFormat = e1_2.F(template.E(), r_2.a());
                    } catch (f0 e) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                    }
                    // Only format version 0 is accepted; any other value is rejected before a
                    // parameters builder is created.
                    if (keyFormat.D() != 0) {
                        throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + keyFormat.D());
                    }
                    // The builder fields are assigned directly: b comes from the format's top
                    // level, c_2 from the nested params, and d and e from values mapped back
                    // through c.b.d and c.a.d, the reverse of the j calls in a().
                    q_2 builder = n_2.b();
                    builder.b = keyFormat.B();
                    builder.c_2 = keyFormat.C().C();
                    builder.d = (l_2) c.b.d(keyFormat.C().B());
                    builder.e = (m_2) c.a.d(template.C());
                    return builder.i();
                }
        }
    }

    /**
     * Serializes a whole key: it builds the key proto from its params and raw bytes, serializes
     * it, and passes the type URL, the SYMMETRIC material type, the prefix type and the key's ID
     * requirement to i0_2.a. Index 23 handles AES-CMAC keys, and any other index handles HMAC
     * keys.
     */
    @Override
    public i0_2 e(b_2 key) throws GeneralSecurityException {
        switch (this.a) {
            case 23:
                {
                    aa.a_2 cmacKey = (aa.a_2) key;
                    com.google.crypto.tink.shaded.protobuf.x_2 keyBuilder = ea.b_2.D();
                    f_2 cmacParameters = cmacKey.a;
                    com.google.crypto.tink.shaded.protobuf.x_2 paramsBuilder = ea.f_2.B();
                    int tagSize = cmacParameters.b;
                    paramsBuilder.e();
                    ea.f_2.y((ea.f_2) paramsBuilder.b, tagSize);
                    ea.f_2 protoParams = (ea.f_2) paramsBuilder.b();
                    keyBuilder.e();
                    ea.b_2.z((ea.b_2) keyBuilder.b, protoParams);
                    // The raw key bytes come from the key's byte holder through b() and are
                    // wrapped whole, from offset 0 to their full length, as a protobuf byte
                    // string.
                    byte[] keyBytes = ((ia.a_2) cmacKey.b.a).b();
                    com.google.crypto.tink.shaded.protobuf.i_2 keyValue = com.google.crypto.tink.shaded.protobuf.j_2.d(0,
                            keyBytes.length, keyBytes);
                    keyBuilder.e();
                    ea.b_2.y((ea.b_2) keyBuilder.b, keyValue);
                    com.google.crypto.tink.shaded.protobuf.i_2 serializedKey = ((ea.b_2) keyBuilder.b()).e();
                    e2_2 prefixType = ba.a_2.a(cmacKey.a.c);
                    Integer idRequirement = cmacKey.d;
                    return i0_2.a("type.googleapis.com/google.crypto.tink.AesCmacKey", serializedKey, i1_2.SYMMETRIC,
                            prefixType, idRequirement);
                }
            default:
                {
                    aa.j_2 hmacKey = (aa.j_2) key;
                    com.google.crypto.tink.shaded.protobuf.x_2 keyBuilder = c1_2.E();
                    n_2 hmacParameters = hmacKey.a;
                    com.google.crypto.tink.shaded.protobuf.x_2 paramsBuilder = g1_2.D();
                    int tagSize = hmacParameters.b;
                    paramsBuilder.e();
                    g1_2.z((g1_2) paramsBuilder.b, tagSize);
                    a1_2 hashType = (a1_2) c.b.j(hmacParameters.d);
                    paramsBuilder.e();
                    g1_2.y((g1_2) paramsBuilder.b, hashType);
                    g1_2 protoParams = (g1_2) paramsBuilder.b();
                    keyBuilder.e();
                    c1_2.y((c1_2) keyBuilder.b, protoParams);
                    byte[] keyBytes = ((ia.a_2) hmacKey.b.a).b();
                    com.google.crypto.tink.shaded.protobuf.i_2 keyValue = com.google.crypto.tink.shaded.protobuf.j_2.d(0,
                            keyBytes.length, keyBytes);
                    keyBuilder.e();
                    c1_2.z((c1_2) keyBuilder.b, keyValue);
                    com.google.crypto.tink.shaded.protobuf.i_2 serializedKey = ((c1_2) keyBuilder.b()).e();
                    e2_2 prefixType = (e2_2) c.a.j(hmacKey.a.c);
                    Integer idRequirement = hmacKey.d;
                    return i0_2.a("type.googleapis.com/google.crypto.tink.HmacKey", serializedKey, i1_2.SYMMETRIC,
                            prefixType, idRequirement);
                }
        }
    }

    /**
     * Index 2 uses Id3Decoder's check and every other index uses Mp3Extractor's; both receive the
     * version and the four ID values unchanged.
     */
    @Override
    public boolean evaluate(int version, int first, int second, int third, int fourth) {
        switch (this.a) {
            case 2:
                return Id3Decoder.a(version, first, second, third, fourth);
            default:
                return Mp3Extractor.b(version, first, second, third, fourth);
        }
    }

    /**
     * Reads the case index without using it and delegates to a static helper in
     * androidx.media3.extractor.c, passing this instance along.
     */
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int unusedKind = this.a;
        return androidx.media3.extractor.c.b(this, enabled);
    }

    /**
     * Parses a serialized key: it checks the type URL, parses the key proto from the value bytes,
     * requires version 0, rebuilds the parameters, then builds the key from the raw bytes and the
     * serialization's ID requirement. Index 24 handles AES-CMAC, and any other index handles HMAC.
     */
    @Override
    public b_2 g(m0_2 serialization) throws GeneralSecurityException {
        int kind = this.a;
        // The cast runs before the switch, so a non-i0_2 argument fails with ClassCastException
        // whatever the index.
        i0_2 keySerialization = (i0_2) serialization;
        switch (kind) {
            case 24:
                // This check sits outside the try, so its IllegalArgumentException reaches the
                // caller unwrapped, while the same exception thrown inside the try is converted.
                if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
                try {
                    ea.b_2 protoKey = ea.b_2.E(keySerialization.c, r_2.a());
                    if (protoKey.C() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    s_2 parametersBuilder = f_2.b();
                    // Here the key size is the byte length of the stored key value, not a separate
                    // format field as in d(); a 32-byte value gives a key size of 32.
                    parametersBuilder.w(protoKey.A().size());
                    parametersBuilder.x(protoKey.B().A());
                    parametersBuilder.d = ba.a_2.b(keySerialization.e);
                    f_2 cmacParameters = parametersBuilder.h();
                    // The key builder starts with c_2 and d cleared, then receives the parameters,
                    // the wrapped key bytes and the ID requirement f before g() builds the key.
                    s_2 keyBuilder = new s_2('\0', 2);
                    keyBuilder.c_2 = null;
                    keyBuilder.d = null;
                    keyBuilder.b = cmacParameters;
                    byte[] keyBytes = protoKey.A().f();
                    keyBuilder.c_2 = new a.a_2(ia.a_2.a(keyBytes));
                    keyBuilder.d = keySerialization.f;
                    return keyBuilder.g();
                } catch (f0 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            default:
                if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    c1_2 protoKey = c1_2.F(keySerialization.c, r_2.a());
                    if (protoKey.D() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    q_2 parametersBuilder = n_2.b();
                    // As in the AES-CMAC branch, the key size is the length of the stored key
                    // bytes.
                    parametersBuilder.b = protoKey.B().size();
                    parametersBuilder.c_2 = protoKey.C().C();
                    parametersBuilder.d = (l_2) c.b.d(protoKey.C().B());
                    parametersBuilder.e = (m_2) c.a.d(keySerialization.e);
                    n_2 hmacParameters = parametersBuilder.i();
                    // This follows the AES-CMAC steps but constructs the builder with 4 instead of
                    // 2 and finishes with i() instead of g().
                    s_2 keyBuilder = new s_2('\0', 4);
                    keyBuilder.c_2 = null;
                    keyBuilder.d = null;
                    keyBuilder.b = hmacParameters;
                    byte[] keyBytes = protoKey.B().f();
                    keyBuilder.c_2 = new a.a_2(ia.a_2.a(keyBytes));
                    keyBuilder.d = keySerialization.f;
                    return keyBuilder.i();
                } catch (f0 | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
        }
    }

    /**
     * Like the other delegating factory methods, this reads the index without using it and passes
     * this instance and the factory to a static helper.
     */
    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        int unusedKind = this.a;
        return androidx.media3.extractor.c.c(this, factory);
    }

    /**
     * Delegates to the static helper with this instance, the URI and the header map; the case
     * index is read but unused.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        int unusedKind = this.a;
        return androidx.media3.extractor.c.a(this, uri, map);
    }
}
