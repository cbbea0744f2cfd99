/*
 * Gathers the string and integer constants that other code reads by name: key strings in several
 * naming styles, literal values that incoming text is compared against, String.format templates
 * with %s placeholders, a few integers, and four JSON bodies that each wrap a GraphQL query. Some
 * values are built from others by concatenation. Several differently named fields hold the same
 * text, so they address the same key. Because each final field has a constant initializer, the
 * Java compiler copies its value into every class that reads it, so a changed value only reaches
 * classes that are recompiled.
 */
package mx.com.ia.cinepolis.core.utils;

/**
 * All members are static, so nothing here needs an instance; code reads each value as
 * Constants.FIELD, and the // lines inside the body only label groups of related fields.
 */
public class Constants {
    /**
     * Keys in this block use lower camel case, while later groups use capitalised, snake_case or
     * dotted spellings for similar data; string keys compare exactly, so reuse a key through its
     * field rather than retyping its text.
     */
    public static final String TYPE_ORDER = "typeOrder";
    public static final String EXTRAS = "extras";
    public static final String SCREEN = "screen";
    public static final String CINEMA_ID = "cinemaId";
    public static final String CINEMA_VISTA_ID = "cinemaVistaId";
    public static final String VISTA_ID = "vistaId";
    public static final String CINEMA_NAME = "cinemaName";
    /**
     * The value ends in upper-case ID, unlike the Id ending of SHOWTIME_VISTA_ID and SESSION_ID; a
     * writer and a reader that cased it differently would address two different keys.
     */
    public static final String SHOWTIME_ID = "showtimeID";
    public static final String SHOWTIME_VISTA_ID = "showtimeVistaId";
    public static final String SESSION_ID = "sessionId";
    public static final String MOVIE_ID = "movieID";
    public static final String MOVIE_NAME = "movieName";
    public static final String RESERVATION_DATE = "reservationDate";
    public static final String BODY = "body";
    public static final String DEAL_MIN = "dealMin";
    public static final String DEAL_MAX = "dealMax";

    public static final String DEAL_ORIGINAL_ID = "originalId";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    /**
     * Holds the same text as DESCRIPTION, so both names reach one key; changing either value would
     * split them into two separate keys.
     */
    public static final String DESCRIPTION_TKT = "description";
    public static final String TOTAL = "total";
    public static final String SUBTOTAL = "subtotal";
    public static final String SERVICE_CHARGE = "serviceCharge";
    public static final String TOTAL_POINTS = "totalPoints";
    public static final String PHONE = "phone";
    public static final String PAYMENT_METHOD = "paymentMethod";
    public static final String COUNTRYCODE = "countryCode";
    public static final String LANGUAGE = "language";
    public static final String URIS = "uris";
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String READ = "read";
    public static final String DATE = "date";
    public static final String IS_BUY_WITH_CENTS = "isBuyWithCents";
    public static final String IS_INVOICING = "isInvoicing";

    // Datos socio
    public static final String LOYALTY = "loyalty";
    public static final String CITY = "city";
    public static final String CITY_ID = "cityId";
    public static final String CODIGO = "codigo";
    public static final String STR_NONE = "none";
    //Date format
    public static final String SEPARATOR = "/";
    //Catalogo
    public static final String CATEGORY_PATH_KEY = "categoria";
    /**
     * Concatenated from CATEGORY_PATH_KEY, so this evaluates to categoria.clave; the four fields
     * below follow the same prefix-dot-suffix pattern (CATEGORY_HIDE_PRICE becomes
     * categoria.hide_price), and because a sum of constants is still a compile-time constant,
     * editing the prefix changes all five values at once.
     */
    public static final String CATEGORY_KEY = CATEGORY_PATH_KEY + ".clave";
    public static final String CATEGORY_ID = CATEGORY_PATH_KEY + ".id";
    public static final String CATEGORY_NAME = CATEGORY_PATH_KEY + ".name";
    public static final String CATEGORY_IMAGE = CATEGORY_PATH_KEY + ".image";
    public static final String CATEGORY_HIDE_PRICE = CATEGORY_PATH_KEY + ".hide_price";
    public static final String PRICE = "price";
    public static final String SHOWTIME = "showtime";
    public static final String CATEGORY_HORIZONTAL = "category_horizontal";
    public static final String CATEGORY_VERTICAL = "category_vertical";
    public static final String CATEGORY_HORIZONTAL_LARGE = "category_horizontal_large";
    public static final String CATEGORY_VERTICAL_LARGE = "category_vertical_large";

    public static final String DEAL_PRICE = "dealPrice";
    public static final String FULL_FORMAT_NAME = "fullFormatName";
    public static final String FORMAT_NAME = "formatName";
    public static final String ICON_FORMAT = "iconFormat";
    public static final String COMPLEMENTS = "complements";
    public static final String SEATS = "seats";
    public static final String TICKETS = "tickets";
    public static final String DELIVERY_TYPES = "deliveryTypes";
    /**
     * Same text as NAME and as PRM_NAME_MAILBOX_REQUEST further down, so all three names address
     * one key wherever they share a container.
     */
    public static final String DELIVERY_TYPE_NAME = "name";
    public static final String DELIVERY_TYPE_VIP_ADVANCE = "vip_advance";
    public static final String FOODS = "foods";
    public static final String QUANTITY = "quantity";
    public static final String DEAL_VALUE_DISCOUNT = "valueDiscount";
    public static final String DEAL_TYPE_DISCOUNT = "typeDiscount";
    public static final String DEAL_DESCRIPTION = "dealDescription";
    /**
     * Both values start with a capital letter, unlike the lower camel case keys around them; an
     * exact equals against the all lower-case words does not match.
     */
    public static final String DEAL_PERCENTAGE_TYPE_DISCOUNT = "Percent";
    public static final String DEAL_PRICE_TYPE_DISCOUNT = "Price";
    public static final String DEAL_PROMOTIONS_APPLIED = "promotionsApplied";
    public static final String DEAL_WARNING_MESSAGE = "dealWarningMessage";
    public static final String DISTANCE = "distance";
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String CS_MERCHANT_ID = "csMerchantId";
    public static final String VCO_MERCHANT_ID = "vcoMerchantId";
    //MENU ALIMENTOS
    public static final String TYPE_FOOD_SALES = "type_food_sales";
    public static final String PRM_TICKETS_DETAILS = "tickets_details";
    public static final String PRM_TICKETS_SETTINGS = "tickets_settings";
    public static final String PRM_SHOWTIME_DETAILS = "showtime_details";
    public static final String PRM_SHOWTIME_ID = "showtime_id";
    public static final String PRM_SCHEDULE_ID = "scheduleId";
    /**
     * These two repeat the values of ICON_FORMAT and FORMAT_NAME, so code written against either
     * pair reads and writes the same keys.
     */
    public static final String PRM_FORMAT_ICO = "iconFormat";
    public static final String PRM_FORMAT_NAME = "formatName";
    public static final String PRM_CINEMA_DATA = "cinemaData";
    public static final String PRM_MESSAGE_MENU_ALIMENTOS = "messageMenuAlimentos";
    public static final String PRM_TITLE_MENU_ALIMENTOS = "titleMenuAlimentos";
    public static final String PRM_ID_NOTIFICATION = "idNotification";
    public static final String PRM_IS_FROM_PUSH = "IsFromPush";
    public static final String PRM_BUY_WITH_ANNUAL_PASS = "isBuyWithAnnualPass";
    public static final String PRM_ALLOCATE_SEATING = "isAllocateSeating";
    public static final String PRM_FROM_ANUAL_PASS_ACTIVITY = "fromPaseAnualActivity";
    public static final String PRM_MAX_QUANTITY = "maxQuantity";
    public static final String IS_UP_SAlE = "isUpSale";
    public static final String IS_SUGGESTION = "isSuggestion";
    public static final String PRM_STATUS = "Status";
    public static final String PRM_SEATS_SELECT_RESPONSE = "SeatsSelectResponse";
    //Detalles compra
    public static final String PRM_ANUAL_PASS = "anualPass";
    public static final String PRM_PURCHASES_TICKETS = "BoletosComprados";
    public static final String PRM_MY_PURCHASES = "MyPurchases";
    public static final String TCC_PURCHASES = "TccPurchase";
    public static final String PRM_PASE_ANUAL_ACTIVE = "PaseAnualActive";
    public static final String PRM_TICKETS = "Boletos";
    public static final String PRM_CLUB_CINEPOLIS = "CLUB_CINEPOLIS";
    public static final String PRM_TOTAL_PURCHASES = "Total";
    //DEEPLINK
    public static final String PRM_SHOW_TIME_ALERT = "ShowTimeAlert";
    public static final String PRM_DATA_VINCULATION = "clubcinepolis.DATA_VINCULATION";
    public static final String PRM_EMAIL_RECOVER_PASS = "clubcinepolis.EMAIL_RECOVER_PASS";
    public static final String PRM_ACTION = "action";
    /**
     * DEALS_PRM_ACTION opens with a question mark and the next three with an ampersand, so a query
     * is built action first: "?action=" + a + "&TipoCompra=" + b gives ?action=a&TipoCompra=b. The
     * parameter names equal the values of PRM_ACTION, PRM_PURCHASE_TYPE, PRM_NOTIFICATION_ID and
     * TRANSACTION_NUMBER, and the values are appended as given with no URL encoding here.
     */
    public static final String DEEPLINK_PRM_ACTION = "?action=";
    public static final String DEEPLINK_PRM_PURCHASE_TYPE = "&TipoCompra=";
    public static final String DEEPLINK_PRM_NOTIFICATION_ID = "&notificationId=";
    public static final String DEEPLINK_PRM_TRANSACTION_NUMBER = "&transactionNumber=";
    public static final String PRM_CP_UL = "cp";
    public static final String PRM_BIRTHDATE_UL = "fecha_nacimiento";
    public static final String PRM_GENDER_UL = "genero";
    public static final String PRM_CREATION_DATE_UL = "creation_date";
    public static final String PRM_TCC_UL = "tcc";
    public static final String PRM_OPTIONS_UL = "opcion";
    public static final String PRM_BIRTHDATE_UPDATE_UL = "birthdate_updated";
    public static final String DATABASE_FILENAME = "alimentos_cinepolis.sqlite";
    //MAILBOX REQUEST
    public static final String PRM_NAME_MAILBOX_REQUEST = "name";
    public static final String PRM_EMAIL_MAILBOX_REQUEST = "email";
    public static final String PRM_PHONE_MAILBOX_REQUEST = "phone_number";
    public static final String PRM_COMMENT_MAILBOX_REQUEST = "comment";
    /**
     * The user_ keys repeat name, email and phone_number with a user_ prefix, and user_message
     * takes the place of comment; none of these strings equals one in the first four, so the two
     * sets never collide.
     */
    public static final String PRM_USER_NAME_MAILBOX_REQUEST = "user_name";
    public static final String PRM_USER_EMAIL_MAILBOX_REQUEST = "user_email";
    public static final String PRM_USER_PHONE_MAILBOX_REQUEST = "user_phone_number";
    public static final String PRM_USER_MESSAGE_MAILBOX_REQUEST = "user_message";
    //Register
    public static final String PRM_KEY_RESULT_PD = "clubcinepolis.PersonalData";
    public static final String PRM_KEY_RESULT_VINCULACION = "clubcinepolis.Vinculacion";
    public static final String PRM_KEY_RESULT_VINCULACION_SIGNUP = "clubcinepolis.Vinculacion.signup";
    public static final String PRM_SOCIAL_VIEW_VINCULACION = "social.vinculacion";

    public static final String PRM_METHOD_UL = "method";
    public static final String PRM_PROCESS_UL = "process";
    public static final String PRM_DEVICE_UL = "device";
    /**
     * Named as the values for PRM_DEVICE_UL and PRM_PROMPT_UL; written as key and value they give
     * device=app and prompt=login.
     */
    public static final String VALUE_PRM_DEVICE_UL = "app";
    public static final String PRM_PLATFORM_UL = "platform";
    public static final String PRM_PROMPT_UL = "prompt";
    public static final String VALUE_PRM_PROMPT_UL = "login";
    public static final String PRM_PHONE_UL = "telephone";
    public static final String PRM_GENERO_PD = "Genero";
    public static final String PRM_FN_PD = "FechaNacimiento";
    public static final String PRM_EMAIL_PD = "Email";
    public static final String PRM_PHONE_PD = "Phone";
    public static final String PRM_FAMILYNAME_PD = "FamilyName";
    public static final String PRM_CP_PD = "CodigoPostal";
    public static final String PRM_NAME_PD = "Name";
    /**
     * Differs from CODIGO only in its capital first letter, so under equals the two are separate
     * keys.
     */
    public static final String PRM_CODE = "Codigo";
    //Promo
    public static final String PRM_COMBO_LUNES = "idComboLunes";
    public static final String PRM_TOTAL_COMBO_LUNES = "totalPriceComboLunes";
    public static final String MOVIE_NAME_ATTRIBUTE = "Movie";
    /**
     * Its value is Movie Name, while MOVIE_NAME_ATTRIBUTE above holds just Movie; code needing the
     * Movie Name label has to use this field.
     */
    public static final String SYNOPSIS_ATTRIBUTE = "Movie Name";
    public static final String MOVIE_CATEGORY_ATTRIBUTE = "Movie Category";
    public static final String FUNCTION_FORMAT_ATTRIBUTE = "Movie Format";
    public static final String MOVIE_GENRE_ATTRIBUTE = "Movie Genre";

    //Formatos de Sala
    public static final String FIRST_SEAT_NUMBER = "A1";
    /**
     * EMPTY_SCREEN equals String.format(FORMAT_SALA, 0), and SPACE_SALA is the text before the
     * placeholder, so SPACE_SALA + "7" equals String.format(FORMAT_SALA, "7"), both giving Sala 7.
     */
    public static final String EMPTY_SCREEN = "Sala 0";
    public static final String FORMAT_SALA = "Sala %s";
    public static final String SPACE_SALA = "Sala ";
    public static final String ATMOSFERA = "atmosfera";
    public static final String CARTELERA = "cartelera";
    public static final String EMOCIONES = "emociones";
    public static final String PALOMITA = "palomita";
    //Boletos
    public static final String TICKET_TYPE_ATTRIBUTE = "Ticket Type";
    public static final String TRADICIONAL_TICKET = "TRADICIONAL";
    public static final String VIP = "VIP";
    public static final String CINEMA_ATTRIBUTE = "Cinema";
    public static final String PRODUCTO_ATTIRBUTE = "Product";
    public static final String TYPE_PURCHASES_ATTRIBUTE = "Order Type";
    public static final String CATEGORY_ATTRIBUTE = "Food Category";
    public static final String COUNTRY_ATTRIBUTE = "Country";
    public static final String CITY_ATTRIBUTE = "City";
    /**
     * Unlike the space-separated labels above, these three are camel case, and
     * FIRST_SESSION_ATTRIBUTE holds signInDate rather than a form of its name; each label is
     * matched by its exact text.
     */
    public static final String LOYALTY_CARD_ATTRIBUTE = "loyaltyCard";
    public static final String NIVEL_TCC_ATTRIBUTE = "Loyalty Level Name";
    public static final String FIRST_SESSION_ATTRIBUTE = "signInDate";
    public static final String USER_ID_ATTRIBUTE = "userId";
    public static final String EMAIL_ATTRIBUTE = "email";
    public static final int MASK_TCC = 3;
    public static final int MAX_LENGTH_TCC = 19;

    public static final int LIMIT_AGE = 99;

    /**
     * These cinema ids are kept as String, so they only match other strings; comparing with equals
     * against an Integer 305 gives false.
     */
    public static final String LAS_AMERICAS_CINEMA_ID = "305";

    public static final String PATIO_SANTA_FE_CINEMA_ID = "458";
    //Credit card
    public static final String VISA = "visa";
    public static final String AMEX = "american_express";
    public static final String SPREEDLY = "spreedly";
    public static final String KUESKI = "kueski";
    /**
     * The four KUESKI-named fields differ only in letter case and the word pay, so equals tells
     * all four apart, while equalsIgnoreCase pairs KUESKI with KUESKI_PAY and
     * KUESKI_PAY_DESCRIPTION with KUESKI_PAYMENT_NAME.
     */
    public static final String KUESKI_PAY = "Kueski";
    public static final String KUESKI_PAY_DESCRIPTION = "Kueski Pay";
    public static final String C2P = "c2p";
    public static final String BENEFIT = "benefit";
    public static final String BENEFITS = "benefits";
    //Menu alimentos
    public static final String DETALLE_ALIMENTOS = "detalleAlimentos";
    /**
     * The value is dulceria, not a form of the field name, and differs from TRADICIONAL_TICKET; go
     * by the value when matching.
     */
    public static final String TRADICIONAL = "dulceria";

    //Menu products
    public static final String MIX = "mix";

    public static final String SUPPORT_CINEPOLIS = "support@mail.example";
    public static final String CR = "CR";
    public static final String PA = "PA";
    //Proceso compra Alimentos
    public static final String PRM_DELIVERY_DATA = "DatosEntrega";

    /**
     * SETTINGS_PACKAGE ends with a colon, so SETTINGS_PACKAGE + name forms a package: URI string,
     * while SCHEME_PACKAGE is the bare scheme for APIs that take the scheme and the rest as
     * separate arguments.
     */
    public static final String SETTINGS_PACKAGE = "package:";
    public static final String SCHEME_PACKAGE = "package";
    public static final String GOOGLE_WALLET = "com.google.android.apps.walletnfcrel";
    public static final String GOOGLE_WEBVIEW = "com.google.android.webview";
    public static final String CURRENT_COUNTRY = "currentCountry";
    public static final String IS_SPECIAL_PRICES = "is_special_prices";
    /**
     * The templates ending in a newline let several formatted lines be joined one under another:
     * String.format(TAMANIO_PRODUCTO, "Grande") gives Tamaño: Grande followed by a line break,
     * while SIZE_PRODUCT gives the same without it; the PRODUCTS forms and INGREDIENTS_PRODUCTS
     * are bare labels with no placeholder.
     */
    public static final String COMENT_PRODUCT = "Comentarios: %s";
    public static final String COMENTARIOS_PRODUCTO = "Comentarios: %s\n";
    public static final String COMENT_PRODUCTS = "Comentarios:";
    /**
     * The ñ here is a non-ASCII literal, so the source encoding used when compiling decides the
     * exact characters stored in these values.
     */
    public static final String TAMANIO_PRODUCTO = "Tamaño: %s\n";
    public static final String SIZE_PRODUCTS = "Tamaño:";
    public static final String SIZE_PRODUCT = "Tamaño: %s";
    public static final String INGREDIENTS_PRODUCTS = "Ingredientes:";
    public static final String INGREDIENTS = "ingredients";
    public static final String POSTER = "poster";
    public static final String POSTER_MOVIE = "posterMovie";
    public static final String ADDRESS = "address";
    public static final String ALIMENTOS = "Alimentos";
    public static final String KUESKI_PAYMENT_NAME = "kueski pay";
    public static final String SETTINGS = "settings";
    public static final String GOOGLE_WALLET_SAVED = "googleWalletSaved";
    public static final String FOODS_PURCHASE_DETAIL_NOTIFICATION = "foodsDetailPurchase";
    public static final String ENCOURAGE_FOODS_PURCHASE_NOTIFICATION = "encourageFoodsPurchase";
    //Alertas
    public static final String PRM_HEADER_TITLE = "HeaderTitle";
    public static final String FOOD_NAME_DETAIL = "foodNameDetail";
    public static final String FOOD_PRICE = "foodPrice";
    public static final String PRM_PURCHASE_RESPONSE = "CompraResponse";
    public static final String PRM_IS_SOCIAL_VINCULACION = "IS_SOCIAL";
    public static final String PRM_GO_BACK_TO_TICKETS = "GoBackToTickets";
    //Push
    public static final String PRM_PLATFORM = "android";
    //Boletos zero
    public static final String PRM_ZERO_TICKET = "isZeroTicket";
    /**
     * Same text as PAYMENT_METHOD, and TOTAL_TRAN just below equals TOTAL, so these pairs address
     * the same keys.
     */
    public static final String PAYMENT_METHOD_TRAN = "paymentMethod";
    //Trasaction data
    public static final String TOTAL_TRAN = "total";
    public static final String TRANSACTION_NUMBER = "transactionNumber";
    //Edicion comentario
    public static final String EDIT_COMMENT_KEY = "editCommentKey";
    public static final String CINEPASS = "cinepass";
    //QR
    public static final String FOLIO_C2P = "folio-cp2";
    public static final String FOLIO_C2P_ITEM_SELECTED_CODE = "Mastercard";
    //Orden compra
    public static final String PRM_ORDER_RESPONSE = "OrdenResponse";
    //Orden Tipo comida
    public static final String PRM_ORDER_TYPE_RESPONSE = "OrderTypeResponse";
    //Tipo orden: Mixto o comida
    public static final String ORDER_TYPE_MIX = "MIX";
    /**
     * Upper-case order-type values; ORDER_TYPE_MIX is MIX while the field MIX further up is lower
     * case, so the two only match under a case-insensitive comparison, and
     * ORDER_TYPE_BOLETOS_ALIMENTOS is two other values joined by an underscore.
     */
    public static final String ORDER_TYPE_ALIMENTOS = "ALIMENTOS";
    public static final String ORDER_TYPE_BOLETOS = "BOLETOS";
    public static final String ORDER_TYPE_COFFEE_TREE = "COFFEE_TREE";
    public static final String ORDER_TYPE_BOLETOS_ALIMENTOS = "BOLETOS_ALIMENTOS";
    //BusinessType cinemas
    public static final String BUSINESS_TYPE_NEON = "NEON";


    /**
     * The same word in two casings, so a lookup can use whichever form the data carries, since
     * equals separates them.
     */
    public static final String OTHERS = "Otros";
    public static final String OTHERS_LOWER = "otros";

    public static final String PRM_NOTIFICATION_TITLE = "NotificationTitle";
    public static final String PRM_NOTIFICATION_MESSAGE = "NotificationMessage";
    public static final String PRM_ADD_FOODS = "addFoods";
    public static final String CLUBCINEPOLIS_TOKEN = "clubcinepolis.token";
    public static final String CLUB_CINEPOLIS_REFRES_TOKEN = "clubcinepolis.refreshToekn";
    public static final String PRM_TCC_VINCULACION = "Tcc";
    //Call api union datos
    public static final String PRM_DATA_VINCULACION = "Data";
    //BookingNumber
    public static final String PRM_BOOKING_ID = "BookingId";
    /**
     * BOOKING_ID differs from PRM_BOOKING_ID only by the case of its first letter, as
     * BOOKING_NUMBER does from BOOKING_NUMBER_EXTRAS; string keys are case-sensitive, so each pair
     * names two distinct keys.
     */
    public static final String BOOKING_ID = "bookingId";
    public static final String BOOKING_NUMBER = "bookingNumber";
    //Deeplink
    public static final String DEEP_LINK = "deepLink";
    //Compras
    public static final String PRM_PURCHASE_TYPE = "TipoCompra";
    public static final String PRM_NOTIFICATION_ID = "notificationId";
    public static final String PRM_CHECK_IN = "IsCheckIn";
    public static final String PRM_PICTURE_URI = "pictureUri";
    public static final String PRM_TOKEN_VINCULACION = "Token";
    /**
     * Three spellings of one level name: with accents and a space, without accents or space, and
     * without accents but with a space; equals matches only one of them, so code accepting any
     * must test all three.
     */
    public static final String PRM_TCC_SUPERFANATICO_NAME_RESPONSE = "súper fanático";
    public static final String PRM_TCC_SUPERFANATICO_ON = "superfanatico";
    public static final String PRM_TCC_SUPERFANATICO_TWO = "super fanatico";
    public static final String PRM_TICKETS_RESPONSE = "tickets_response";
    public static final String BOOKING_NUMBER_EXTRAS = "BookingNumber";
    public static final String PRM_END_SESSION = "EndSession";
    public static final String PRM_END_PURCHASE = "EndPurchase";

    //Club cinepolis
    public static final String CLUB_CINEPOLIS = "club-cinepolis";
    /**
     * Six space-separated scopes in one string, the form OAuth 2.0 and OpenID Connect use for the
     * scope parameter; openid marks an OpenID Connect request and offline_access is the standard
     * scope for asking for a refresh token.
     */
    public static final String SCOPE_UL = "openid profile email read:current_user update:current_user_metadata offline_access";
    public static final String CLUB_KEY_REQUIRE_MFA = "clubcinepolis.user.requireMfa";
    public static final String CLUB_KEY_USER_IS_CANCELLING = "clubcinepolis.user.isCancelling";
    public static final String MESSAGE_ERROR_COMPARE_TCC = "Ocurrió un error de autenticación. Intenta nuevamente.";
    public static String PENDING_LINKUP_ERMAIL = "PendingEmailForErrorRetry";
    public static final String FINISHED_PENDING_USER_REGISTER = "FINISHED_PENDING_USER_REGISTER";
    //Club error message
    public static final String KEY_EMAIL = "clubcinepolis.email";
    public static final String KEY_USER_ALREADY_EXISTS = "clubcinepolis.user.alreadyExists";
    public static final String KEY_DATA_VINCULACION = "clubcinepolis.data.vinculacion";
    public static final String CLUB_WEBVIEW_ERROR_MESSAGE = "clubcinepolis.error.message";
    public static final String CLUB_WEBVIEW_STATUS_CODE = "clubcinepolis.status.code";
    /**
     * Eight characters listed as plain text rather than a pattern; several of them, such as $, ^
     * and *, are regex metacharacters and need quoting if this string is placed inside a regex.
     */
    public static final String CLUB_SPECIAL_CHARACTER = "!@#$%&^*";
    /**
     * Anchored with ^ and $ around a starred class, so the whole input must consist of zero or
     * more allowed characters and the empty string matches. The class intersects ASCII letters,
     * digits and whitespace with the complement of the listed accented letters, which lie outside
     * the first set anyway, so Ana 123 matches while Ana! and Peña do not.
     */
    public static final String CLUB_NO_SPECIAL_CHARACTER = "^[a-zA-Z0-9\\s&&[^ÁÉÍÓÚñáéíóúÑÁÉÍÓÚñáéíóúÑ]]*$";
    //DeeplinksNotification data
    public static final int MINUTES_BEFORE_START_MOVIE = 20;
    public static final int MINUTES_TO_ENCOURAGE_FOODS_PURCHASE = 30;
    /**
     * A fully qualified class name held as text, in a package other than this file's; the compiler
     * does not check it, so renaming or moving that class leaves this string out of step unless it
     * is edited too.
     */
    public static final String ALAR_RECEIVER_CLASS_PACKAGE = "mx.com.ia.cinepolis4.utils.NotificationsAlarms.AlarmReceiver";
    public static final String PRM_LANGUAGE_FUNCTION = "languageFunction";
    //Country MX
    public static final String MX = "MX";
    //Wallet spreedly and vco
    public static final String MASTER = "master";
    /**
     * master is a prefix of mastercard, and FOLIO_C2P_ITEM_SELECTED_CODE holds a capitalised form
     * of the longer word; which of these matches depends on whether the caller uses equals,
     * equalsIgnoreCase or startsWith.
     */
    public static final String MASTERCARD = "mastercard";
    //Proceso de compra meals
    public static final String PRM_CINEMA_ID = "cinema_id";
    /**
     * Three spellings of a cinema id key exist: cinema_id here, CinemaID below and cinemaId in
     * CINEMA_ID; none equals another, so each reader must use the same field its writer used.
     */
    public static final String PRM_INVOICING_CINEMA_ID = "CinemaID";
    //VCO
    public static final String VAL_SHOWTIME = "showtime";
    public static final String VAL_TICKET = "ticket";
    public static final String VAL_TICKET_SELECT = "ticket_select";
    public static final String VAL_SEAT_SELECTOR = "seat_selector";
    public static final String VAL_SPECIAL_SEAT = "discapacitados";
    public static final String VAL_SPECIAL = "special";
    /**
     * VAL_SEATS equals SEATS and VAL_SHOWTIME equals SHOWTIME, so these values and those keys
     * compare equal even though they sit in different groups.
     */
    public static final String VAL_SEATS = "seats";
    public static final String VAL_PAYMENT = "payment";
    public static final String VAL_PERSONAL_MODULE = "personal_module";
    public static final String CREPA_SALADA = "crepa salada";
    public static final String CREPE_DULCE = "crepa dulce";
    public static final String PRM_FINISH_APP = "finisApp";
    public static final String PRM_LOGIN_FROM_CLUB = "PRM_LOGIN_FROM_CLUB";
    //Email Deeplinking
    public static final String PRM_SIGNUP_SOCIAL = "signup";
    public static final String SIZE = "size";
    //Promo Button
    public static final String VAL_PROMO_BUTTON = "promo_button";
    public static final String VAL_PROMO_LIST = "promo_list";
    public static final String PRM_APP_DYNAMICS = "AppDynamics";
    public static final String PRM_APP_UPDATE = "AppUpdate";
    public static final String PRM_AVOID_APP_UPDATE = "AvoidAppUpdate";
    public static final String PRM_PURCHASE_DETAIL = "purchaseDetail";
    /**
     * Equals ALIMENTOS plus a trailing underscore, so any string starting with PRM_FOODS also
     * starts with ALIMENTOS, and a startsWith(ALIMENTOS) test matches both.
     */
    public static final String PRM_FOODS = "Alimentos_";

    public static final int ALLOWED_AGE = 18;
    /**
     * Same text as PRM_NAME_PD, so both names address one key.
     */
    public static final String PRM_NAME_VINCULACION = "Name";

    public static final String REMOTE_CONFIG_DYNATRACE_LOG = "dynatrace_logs_android";
    public static final String REMOTE_CONFIG_APP_UPDATE = "update_app_android";

    //Auxiliary
    public static final String HAS_DEAL = "hasDeal";
    public static final String POSITION = "position";

    public static final String PRM_SOCIAL_VIEW_LOGIN = "social.login";
    public static final String PRM_SOCIAL_VIEW_REGISTRO = "social.registro";

    //Kueski
    public static final String KUESKI_REJECT = "reject";
    public static final String KUESKI_SUCCESS = "success";
    public static final String KUESKI_CANCELED = "canceled";
    //MFA
    public static final int REGISTER_REQUEST_CODE = 2582;
    /**
     * fan is a prefix of fanatico and is contained in superfanatico, so contains or startsWith
     * tests for PRM_TCC_FAN also accept those, while equals does not.
     */
    public static final String PRM_TCC_FAN = "fan";
    public static final String PRM_TCC_FANATICO = "fanatico";
    /**
     * The first three countdown values are equal and the fourth is larger; no unit is attached to
     * them here, so each reader interprets them.
     */
    public static final int SECONDS_RCC_CUNTDOWN = 106000;
    public static final int SECONDS_ON_OTP_RCC_REGISTER_COUNTDOWN = 106000;
    public static final int SECONDS_ON_OTP_RCC_LINKUP_COUNTDOWN = 106000;
    public static final int SECONDS_ON_MFA_CC_REGISTER_COUNTDOWN = 240000;
    public static final String EMPTY = "";
    public static final String SPACE = " ";

    public static final int ERROR_CODE_EXISTING_ACCOUNT_VINCULATION = 403;
    public static final int ERROR_CODE_EXISTING_ACCOUNT = 16;

    //GraphQL
    public static final String CINEMA_DATA_REQUEST = "{\"query\":\"query GetIdCinema {\\n" +
            "    getIdCinema(country: \\\"%s\\\", cinema: \\\"%s\\\") {\\n" +
            "        cinema\\n" +
            "        name\\n" +
            "        businessType\\n" +
            "        country\\n" +
            "    }\\n" +
            "}\",\"variables\":{}}";

    /**
     * CINEMA_DATA_REQUEST above and this template are JSON bodies whose query member holds GraphQL
     * text; each escaped quote in the Java source becomes an escaped quote in the JSON, which
     * decodes to a plain quote in the query. String.format fills placeholders in order, so
     * String.format(CINEMA_DATA_REQUEST, "MX", "305") yields getIdCinema(country: "MX", cinema:
     * "305") once decoded. Here the product placeholder has no quotes around it, so its argument
     * lands in the query verbatim and must already be a valid GraphQL literal.
     */
    public static final String ORDER_TYPE_REQUEST ="{\"query\":\"query ValidateOrderType {validateOrderType(country: \\\"%s\\\", product: %s)}\",\"variables\":{}}";

    /**
     * Unlike the templates above, this body has no placeholder and fixes the country to MX inside
     * the query, so it can be sent as is; the fields sit comma-separated on one line, cmsProducts
     * opens a nested selection of menu and products, and lastEvaluatedKey is requested beside the
     * deals list.
     */
    public static final String DEALS_DISCOUNTS_REQUEST = "{\"query\":\"query {" +
            "getAllDeal(country:\\\"MX\\\"){" +
            "deals{" +
            "country,type,deal,description,typeValue,effectiveDate,expirationDate,name,cmsProductPromo,warningMessage,products," +
            "cmsProducts{" +
            "menu,products" +
            "}" +
            "}," +
            "lastEvaluatedKey" +
            "}" +
            "}\",\"variables\":{}}";

    /**
     * Asks the same getAllDeal field for MX but selects a different set of deal fields, including
     * price, strikePrice, min and max; the escaped newlines only add line breaks, which GraphQL
     * treats as whitespace, so the multi-line layout does not change the query.
     */
    public static final String DEALS_REQUEST = "{\"query\":\"\\nquery {\\n" +
            "    getAllDeal(country:\\\"MX\\\"){\\n" +
            "        deals {\\n" +
            "            country,\\n" +
            "            product,\\n" +
            "            deal,\\n" +
            "            description,\\n" +
            "            price,\\n" +
            "            strikePrice,\\n" +
            "            productDeal,\\n" +
            "            min,\\n" +
            "            max,\\n" +
            "            warningMessage\\n" +
            "        },\\n" +
            "        lastEvaluatedKey\\n" +
            "    }\\n" +
            "}\",\"variables\":{}}";

    /**
     * String.format(FORMAT_TEL, "5551234") gives tel:5551234, the tel URI form; the number is
     * inserted as given, with no removal of spaces or dashes.
     */
    public static final String FORMAT_TEL = "tel:%s";

    public static final String URL_CINEPOLIS_SEARCH = "https://invoicing.example/customers/portal/search.htm";
    public static final String PRM_SEATS_RESPONSE = "seats_response";

    public static final String KUESKI_TICKETS = "kueski_tickets";

    public static final String PASE_ANUAL = "pase-anual";

    public static final String URL_BENEFICIOS_TCC = "https://portal.example/club-id";

    public static final String PRM_RECOVER_PIN_TICKETS = "recoverPinFromTickets";
}
