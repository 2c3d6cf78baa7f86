/*
 * Turns a byte array into a String. Its four constants, two of them SecurityUtils with different
 * arguments, are created once when the interface initializes.
 */
package codec;

import logging.ChatLogger;

import app.sdk2.SdkAdapter;

import app.security.SecurityUtils;

public interface BytesDecoder {

    SecurityUtils SECURITY_UTILS = new SecurityUtils(5);

    SdkAdapter SDK_ADAPTER = new SdkAdapter(6);

    ChatLogger CHAT_LOGGER = new ChatLogger(6, false);

    SecurityUtils SECONDARY_SECURITY_UTILS = new SecurityUtils(6);

    String decode(byte[] bArr);
}
