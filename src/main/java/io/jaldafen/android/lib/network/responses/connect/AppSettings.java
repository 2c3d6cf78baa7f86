/*
 * Gson model of the chat app's settings, exposed through getters only, so its values come from
 * deserialization alone. Each field is filled from the JSON key in its annotation. Each messenger
 * has a show flag paired with a link text. Absent keys leave the flags false and the strings null.
 */
package io.jaldafen.android.lib.network.responses.connect;

import com.google.gson.annotations.SerializedName;

/**
 * The chat app's settings: theme and colour, messenger links, messages and pattern.
 */
public class AppSettings {

    @SerializedName("theme")
    private String theme;
    /**
     * The colour is kept as the server's string; nothing parses it here, so a malformed value
     * reaches whichever caller parses it.
     */
    @SerializedName("app_color")
    private String appColor;
    /**
     * If show_vk is missing from the answer, this flag stays false even when a link text is
     * present.
     */
    @SerializedName("show_vk")
    private boolean showVK;
    /**
     * The field names spell VK and FB in capitals while the keys are lower case; the annotations
     * decide the mapping, not the field names.
     */
    @SerializedName("text_link_vk")
    private String textLinkVK;
    @SerializedName("show_viber")
    private boolean showViber;
    @SerializedName("text_link_viber")
    private String textLinkViber;
    @SerializedName("show_fb")
    private boolean showFB;
    @SerializedName("text_link_fb")
    private String textLinkFB;
    @SerializedName("show_telegram")
    private boolean showTelegram;
    @SerializedName("text_link_telegram")
    private String textLinkTelegram;
    @SerializedName("show_instagram")
    private boolean showInstagram;
    @SerializedName("text_link_instagram")
    private String textLinkInstagram;
    @SerializedName("show_whatsapp")
    private boolean showWhatsapp;
    @SerializedName("text_link_whatsapp")
    private String textLinkWhatsapp;
    @SerializedName("welcome_message")
    private String welcomeMessage;
    @SerializedName("messenger_avatar")
    private String messengerAvatar;
    @SerializedName("show_powered_by")
    private boolean showPoweredBy;
    @SerializedName("messenger_name")
    private String messengerName;
    @SerializedName("show_kb_link_in_welcome_message")
    private boolean showKbLinkInWelcomeMessage;
    /**
     * The online and offline texts are separate strings, and whether the offline one is shown is
     * held apart in show_offline_message.
     */
    @SerializedName("online_message")
    private String onlineMessage;
    @SerializedName("offline_message")
    private String offlineMessage;
    @SerializedName("show_offline_message")
    private boolean showOfflineMessage;
    @SerializedName("locale")
    private String locale;
    @SerializedName("messenger_pattern")
    private String messengerPattern;

    public String getTheme() {
        return theme;
    }

    public String getAppColor() {
        return appColor;
    }

    /**
     * Boolean getters use the isX form and string getters use getX; this class has no setters.
     */
    public boolean isShowVK() {
        return showVK;
    }

    public String getTextLinkVK() {
        return textLinkVK;
    }

    public boolean isShowViber() {
        return showViber;
    }

    public String getTextLinkViber() {
        return textLinkViber;
    }

    public boolean isShowFB() {
        return showFB;
    }

    public String getTextLinkFB() {
        return textLinkFB;
    }

    public boolean isShowTelegram() {
        return showTelegram;
    }

    public String getTextLinkTelegram() {
        return textLinkTelegram;
    }

    public boolean isShowInstagram() {
        return showInstagram;
    }

    public String getTextLinkInstagram() {
        return textLinkInstagram;
    }

    public boolean isShowWhatsapp() {
        return showWhatsapp;
    }

    public String getTextLinkWhatsapp() {
        return textLinkWhatsapp;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public String getMessengerAvatar() {
        return messengerAvatar;
    }

    public boolean isShowPoweredBy() {
        return showPoweredBy;
    }

    public String getMessengerName() {
        return messengerName;
    }

    public boolean isShowKbLinkInWelcomeMessage() {
        return showKbLinkInWelcomeMessage;
    }

    public String getOnlineMessage() {
        return onlineMessage;
    }

    public String getOfflineMessage() {
        return offlineMessage;
    }

    public boolean isShowOfflineMessage() {
        return showOfflineMessage;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Returns the messenger_pattern string as received, or null when the key is absent.
     */
    public String getMessengerPattern() {
        return messengerPattern;
    }
}
