/*
 * Defines a fixed catalogue of UI elements as immutable constants, each pairing a string key with
 * a category, an optional kind and an optional numeric count. Callers use the public static fields
 * directly, because the class offers no lookup, list or factory beyond the constructor. All
 * constants are built once, in declaration order, when the class is initialised, and they share no
 * mutable state.
 */
package app.ui4;

/**
 * The class does not override equals or hashCode, so two elements compare equal only when they are
 * the same instance, even if all four fields match.
 */
public final class UiElement {
    /**
     * Every key starts with one letter, a three-digit number and an underscore. That leading
     * letter is a Cyrillic Т, a Cyrillic Е or a Latin E, so exact string matching on keys treats
     * "Е_0xx" and "E_0xx" as different prefixes.
     */
    public final String key;        // строковый ключ
    public final String category;   // "commerce", "reg", "welcome", "promo", "info", "profile"
    /**
     * Removal entries and the two order-forming entries at the end pass null here, so any switch
     * on this field must check for null first; a Java switch on a null String throws
     * NullPointerException.
     */
    public final String kind;       // "tab", "button", "view", "search", "edit", "add" или null
    /**
     * The shown constants use only null, 10, 20, 30 or 50, and each value is shared by whole
     * groups rather than set per element.
     */
    public final Integer count;     // числовое значение, может быть null

    /**
     * The parameter order (count, key, category, kind) differs from the field order. Since key,
     * category and kind are all String, swapping two of them still compiles and produces a wrongly
     * filled element.
     */
    public UiElement(Integer count, String key, String category, String kind) {this.key=key; this.category=category; this.kind=kind; this.count=count;}

    // =========навигация===========
            // =====главный таб=======
            public static final UiElement uiItem001 = new UiElement(null,"Т_001_таб_главный","info", "tab");
            /**
             * The five tab constants all use kind "tab" and a null count; only their category
             * differs, "commerce" for 002 and 003 and "info" for the rest.
             */
            public static final UiElement uiItem002 = new UiElement(null,"Т_002_таб_каталог","commerce", "tab");
            public static final UiElement uiItem003 = new UiElement(null,"Т_003_таб_корзина","commerce", "tab");
            public static final UiElement uiItem004 = new UiElement(null,"Т_004_таб_заказы","info", "tab");
            public static final UiElement uiItem005 = new UiElement(null,"Т_005_таб_меню","info", "tab");

            // =====поиск на Главном и Каталоге=====
            public static final UiElement uiItem006 = new UiElement(10,"Т_006_главный_поиск","commerce", "search");
            /**
             * Both search elements carry count 10, the same value used by the registration
             * buttons.
             */
            public static final UiElement uiItem007 = new UiElement(10,"Т_007_каталог_поиск","commerce", "search");

            // =====сканер шк==========
            public static final UiElement uiItem008 = new UiElement(null,"Т_008_главный_скан_шк_товара","info", "button");
            /**
             * The three barcode-scan buttons are categorised "info", unlike the product-detail
             * entries reached from scanning, which are "commerce".
             */
            public static final UiElement uiItem009 = new UiElement(null,"Т_009_каталог_скан_шк_товара","info", "button");
            public static final UiElement uiItem010 = new UiElement(null,"Т_010_поиск_скан_шк_товара","info", "button");

            // =====Главный=====
            public static final UiElement uiItem013 = new UiElement(null,"Т_013_главный_акции","promo", "view");
            public static final UiElement uiItem014 = new UiElement(null,"Т_014_главный_дисконтная_карта","commerce", "button");
            public static final UiElement uiItem017 = new UiElement(null,"Т_017_главный_детали_акции","commerce", "button");

            // =====Каталог=====
            public static final UiElement uiItem018 = new UiElement(null,"Т_018_каталог_список_товаров","commerce", "view");

            // =====Аптеки=====
            public static final UiElement uiItem019 = new UiElement(null,"Т_019_магазины_карта","info", "view");
            public static final UiElement uiItem020 = new UiElement(null,"Т_020_магазины_список","info", "view");

            // =====Заказы====
            public static final UiElement uiItem021 = new UiElement(null,"Т_021_заказы_детали_заказа","commerce", "button");

            // =====Детали товара======
            public static final UiElement uiItem022 = new UiElement(null,"Т_022_скан_шх_товара_детали_товара","commerce", "button");
            public static final UiElement uiItem023 = new UiElement(null,"Т_023_список_товаров_детали_товара","commerce", "button");

            // =====Корзина======
            public static final UiElement uiItem024 = new UiElement(null,"Е_024_корзина_ИзмКолТовКорз","commerce", "edit");
            public static final UiElement uiItem025 = new UiElement(null,"Е_025_скан_шк_тов_ИзмКолТовКорз","commerce", "edit");
            public static final UiElement uiItem026 = new UiElement(null,"Е_026_спис_товаров_ИзмКолТовКорз","commerce", "edit");
            public static final UiElement uiItem027 = new UiElement(null,"Е_027_дет_товара_ИзмКолТовКорз","commerce", "edit");
            public static final UiElement uiItem065 = new UiElement(null,"Е_065_похожие_товары_ДобТовараКорзин","commerce", "edit");
            /**
             * Keys 071 to 073 begin with a Latin E, while 024 to 065 above begin with a Cyrillic
             * Е.
             */
            public static final UiElement uiItem071 = new UiElement(null,"E_071_Результат_поиска_ДобТовараКорзин","commerce", "edit");
            public static final UiElement uiItem072 = new UiElement(null,"E_072_Избран_товар_ДобТовараКорзин","commerce", "edit");
            public static final UiElement uiItem073 = new UiElement(null,"E_073_Аналог_товар_ДобТовараКорзин","commerce", "edit");

            // =====Добавить товар в корзину======
            public static final UiElement uiItem028 = new UiElement(20,"Е_028_корзина_ДобТовараКорзин","commerce", "add");
            /**
             * Every "add" entry in this block passes count 20.
             */
            public static final UiElement uiItem029 = new UiElement(20,"Е_029_скан_шх_ДобТовараКорзин","commerce", "add");
            public static final UiElement uiItem030 = new UiElement(20,"Е_030_спис_товаров_ДобТовараКорзин","commerce", "add");
            public static final UiElement uiItem031 = new UiElement(20,"Е_031_дет_товара_ДобТовараКорзин","commerce", "add");
            public static final UiElement uiItem066 = new UiElement(20,"Е_066_похожие_товары_ДобТовараКорзин","commerce", "add");

            /**
             * Like 071 to 073, these three keys use a Latin E prefix.
             */
            public static final UiElement uiItem068 = new UiElement(20,"E_068_Результат_поиска_ДобТовараКорзин","commerce", "add");
            public static final UiElement uiItem069 = new UiElement(20,"E_069_Избран_товар_ДобТовараКорзин","commerce", "add");
            public static final UiElement uiItem070 = new UiElement(20,"E_070_Аналог_товар_ДобТовараКорзин","commerce", "add");

            // =====Удалить товар из корзины======
            public static final UiElement uiItem032 = new UiElement(null,"Е_032_корзина_УдалТовараКорзин","commerce", null);
            /**
             * Removal entries pass null for both count and kind, so they fall outside any grouping
             * keyed on kind.
             */
            public static final UiElement uiItem033 = new UiElement(null,"Е_033_скан_шх_УдалТовараКорзин","commerce", null);
            public static final UiElement uiItem034 = new UiElement(null,"Е_034_спис_товаров_УдалТовараКорзин","commerce", null);
            public static final UiElement uiItem035 = new UiElement(null,"Е_035_дет_товара_УдалТовараКорзин","commerce", null);

            /**
             * This element carries kind "add" and count 20, so code that groups by kind counts it
             * with the add entries, even though it is declared among the removal entries.
             */
            public static final UiElement uiItem067 = new UiElement(20,"Е_067_похожие_товары_ДобТовараКорзин","commerce", "add");

            /**
             * These keys have the same wording as 068 to 070 and 071 to 073 but a different
             * number, and here both kind and count are null.
             */
            public static final UiElement uiItem074 = new UiElement(null,"E_074_Результат_поиска_ДобТовараКорзин","commerce", null);
            public static final UiElement uiItem075 = new UiElement(null,"E_075_Избран_товар_ДобТовараКорзин","commerce", null);
            public static final UiElement uiItem076 = new UiElement(null,"E_076_Аналог_товар_ДобТовараКорзин","commerce", null);

            // =====Оформление заказа:кнопка=====
            public static final UiElement uiItem036 = new UiElement(30,"Т_036_корзина_выбор_аптеки","commerce", "button");

            // =====Оформление заказа:форм=====
            public static final UiElement uiItem037 = new UiElement(50,"Е_037_оформ_заказа_ПодтвЗаказ","commerce", "button");
            /**
             * Within the checkout form, only the confirm element 037 has count 50; this close
             * element has null.
             */
            public static final UiElement uiItem038 = new UiElement(null,"Е_038_оформ_заказа_Закрыть","commerce", "button");

            // =====Акции=====
            public static final UiElement uiItem039 = new UiElement(null,"Т_039_акции_детальн_акция","commerce", "button");

            // =====Выпад меню=====
            public static final UiElement uiItem041 = new UiElement(null,"Т_041_меню_личный_кабинет","info", "view");
            public static final UiElement uiItem043 = new UiElement(null,"Т_043_меню_выбор_города","info", "view");
            public static final UiElement uiItem044 = new UiElement(null,"Т_044_меню_магазины","info", "view");
            public static final UiElement uiItem045 = new UiElement(null,"Т_045_меню_обратная_связь","info", "view");
            public static final UiElement uiItem046 = new UiElement(null,"Т_046_меню_пользоват_соглашение","info", "view");
            public static final UiElement uiItem063 = new UiElement(null,"Т_063_меню_избранные_товары","info", "view");
            public static final UiElement uiItem064 = new UiElement(null,"Т_064_меню_уведомления_товары","info", "view");

            // === Раздел ЛИЧНЫЙ КАБИНЕТ ===
            public static final UiElement uiItem049 = new UiElement(null,"Е_049_лк_НажатНаСохранить","profile", "button");
            public static final UiElement uiItem050 = new UiElement(null,"Е_050_лк_НажатНаЗакрыть","profile", "button");

            // === Раздел РЕГИСТРАЦИЯ ===
            public static final UiElement uiItem052 = new UiElement(10,"Е_052_ввод_ном_тел_НажатНаПодтвНомер","reg", "button");
            /**
             * Every registration element is a "reg" button with count 10.
             */
            public static final UiElement uiItem053 = new UiElement(10,"Е_053_ввод_кода_смс_НажатНаПодтв","reg", "button");
            public static final UiElement uiItem054 = new UiElement(10,"Е_054_нов_карта_ПолучитьНовКарту","reg", "button");
            public static final UiElement uiItem055 = new UiElement(10,"Е_055_нов_карта_АктивироватьКарту","reg", "button");
            public static final UiElement uiItem056 = new UiElement(10,"Е_056_актив_карты_НажатНаАктивировать","reg", "button");

            // === Раздел FIRST STARTUP ===
            public static final UiElement uiItem057 = new UiElement(null,"Е_057_велк_слайд_1_НажатНаПропустить","welcome", "button");
            /**
             * The three welcome-slide elements differ only in their key.
             */
            public static final UiElement uiItem058 = new UiElement(null,"Е_058_велк_слайд_2_НажатНаПропустить","welcome", "button");
            public static final UiElement uiItem059 = new UiElement(null,"Е_059_велк_слайд_3_НажатНаПропустить","welcome", "button");

            // === Раздел ДОПОЛНИТЕЛЬНО - E_078_... ===
            public static final UiElement uiItem078 = new UiElement(null,"E_078_поделиться_приложением","promo", "button");

            // === Раздел ДОПОЛНИТЕЛЬНО - E_081_...  ===
            public static final UiElement uiItem081 = new UiElement(null,"E_081_МояАптечка_НайтиЛекарство","info", "button");
            /**
             * The elements from 081 to 087 are all "info" buttons with a null count.
             */
            public static final UiElement uiItem082 = new UiElement(null,"E_082_МояАптечка_ДобавитьЛекарство","info", "button");
            public static final UiElement uiItem083 = new UiElement(null,"E_083_МояАптечка_Плюс","info", "button");
            public static final UiElement uiItem084 = new UiElement(null,"E_084_МояАптечка_Принять","info", "button");

            public static final UiElement uiItem085 = new UiElement(null,"E_085_РедакЛекарство_Добавить","info", "button");
            public static final UiElement uiItem086 = new UiElement(null,"E_086_РедакЛекарство_Изменить","info", "button");

            public static final UiElement uiItem087 = new UiElement(null,"E_087_Сториз_НажатНаКнопку","info", "button");

    // =====Ключи для раздела ПОДТВЕРЖДЕНИЕ ЗАКАЗА=====
    public static final UiElement uiItem090 = new UiElement(50,"Е_090_оформ_заказа_ПодтвЗаказ","commerce", "button");
    /**
     * Elements 090 and 091 have the same category, kind and count as 037; only the key number
     * differs. Because of identity equality, each one is still a distinct element.
     */
    public static final UiElement uiItem091 = new UiElement(50,"Е_091_оформ_заказа_ПодтвЗаказ","commerce", "button");

    // =====Ключи для раздела ВЫБОР АПТЕКИ, ФОРМИРОВАНИЕ ЗАКАЗА

    public static final UiElement uiItem093 = new UiElement(null,"Т_093_выбор_аптеки_офрм_заказа_сегодня","commerce", null);
    /**
     * Like 093 above it, this element has a null kind and count, so it is identified only by its
     * key and its category "commerce".
     */
    public static final UiElement uiItem094 = new UiElement(null,"Т_094_выбор_аптеки_офрм_заказа_дозаказ","commerce", null);
}
