/*
 * Reads bytes for a String argument and may throw ServiceException. Its three constants are built
 * once, when the interface initializes.
 */
package codec;

import sdk.error.ServiceException;

import logging.ChatLogger;

import app.sdk2.SdkAdapter;

import app.security.SecurityUtils;

public interface AssetReader {

    SecurityUtils SECURITY_UTILS = new SecurityUtils(4);

    SdkAdapter SDK_ADAPTER = new SdkAdapter(5);

    ChatLogger CHAT_LOGGER = new ChatLogger(5, false);

    byte[] read(String str) throws ServiceException;
}
