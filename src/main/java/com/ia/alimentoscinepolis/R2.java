/*
 * Declares named int constants grouped into final nested classes whose names follow Android
 * resource kinds: style, styleable, string, integer, layout, menu, id, dimen, drawable, bool, attr
 * and color. Every field is a public static final int with a literal initializer, so each is a
 * compile-time constant that javac copies into any class that reads it, and reading one never
 * triggers initialization of its holder class. Within each class the values run in consecutive
 * blocks, and blocks of different classes never overlap, so no two fields in R2 share a value.
 * Changing a value therefore means rebuilding every class that uses it.
 */
package com.ia.alimentoscinepolis;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a default one,
 * but an instance would carry nothing because every field sits in a static nested class. Always
 * qualify a constant with its nested class, as in R2.id.add, because one simple name can appear in
 * several classes: add is 2069 in id and 3389 in string. Across classes the value blocks chain
 * upward: attr 53 to 151, bool 798 to 810, color 811 to 1147, dimen 1148 to 1499, drawable 1991 to
 * 1995, id 1996 to 2328, integer 3100 upward.
 */
public final class R2 {

    /**
     * Holds 354 constants in two runs of consecutive values. The first has 122 entries, 4328 to
     * 4449, from ActionBar_Title through Base_V14_Theme_MaterialComponents_Dialog. The second has
     * 232 entries, 4755 to 4986, from TextAppearance_MaterialComponents_Headline4 through
     * tooltip_bubble_text. The lowest value, 4328, is one above the highest string value, 4327.
     * The highest, 4986, is still below every styleable value, which starts at 5960, so style
     * values collide with no other class.
     */
    public static final class style {
        /**
         * Entries are ordered by character code, not by dictionary order. A capital letter sorts
         * before an underscore, and every capitalized name sorts before every lowercase one. Each
         * entry takes the previous value plus one, so within the first run an entry's position is
         * its value minus 4328. ActionBar_Title is position 0.
         */
        public static final int ActionBar_Title = 4328;

        /**
         * Both modifier orders appear in this class, public final static here and public static
         * final above; Java treats them as the same declaration. AlertDialogTheme takes 4329,
         * ahead of AlertDialog_AppCompat at 4330, because at the first differing character 'T' is
         * code 84 and '_' is code 95.
         */
        public final static int AlertDialogTheme = 4329;

        public final static int AlertDialog_AppCompat = 4330;

        public final static int AlertDialog_AppCompat_Light = 4331;

        /**
         * The three AndroidImageSlider_ entries, 4332 to 4334, fall between AlertDialog_ and
         * Animation_ by character code. Alert loses to Android at the second letter, 'l' (108)
         * before 'n' (110), and Android beats Animation at the third, 'd' before 'i'.
         */
        public final static int AndroidImageSlider_Attractive_Rect_Blue = 4332;

        public final static int AndroidImageSlider_Corner_Oval_Orange = 4333;

        public final static int AndroidImageSlider_Magnifier_Oval_Black = 4334;

        public final static int Animation_AppCompat_Dialog = 4335;

        public final static int Animation_AppCompat_DropDownUp = 4336;

        public final static int Animation_AppCompat_Tooltip = 4337;

        public final static int Animation_Design_BottomSheetDialog = 4338;

        /**
         * AppDialogTheme (4339) and AppTheme (4340) follow the Animation_ block. At the second
         * letter 'p' (112) sorts after 'n' (110), and within the pair 'D' sorts before 'T'.
         */
        public final static int AppDialogTheme = 4339;

        public final static int AppTheme = 4340;

        /**
         * BaseTextLarge, BaseTextMedium and BaseTextSmall take 4341 to 4343 and come before every
         * Base_ entry, because 'T' (84) sorts before '_' (95). That ordering is why
         * Base_AlertDialog_AppCompat starts the Base_ entries at 4344 and not earlier.
         */
        public static final int BaseTextLarge = 4341;

        public static final int BaseTextMedium = 4342;

        public static final int BaseTextSmall = 4343;

        public final static int Base_AlertDialog_AppCompat = 4344;

        public final static int Base_AlertDialog_AppCompat_Light = 4345;

        public final static int Base_Animation_AppCompat_Dialog = 4346;

        public final static int Base_Animation_AppCompat_DropDownUp = 4347;

        public final static int Base_Animation_AppCompat_Tooltip = 4348;

        /**
         * Base_CardView (4349) falls between the Base_Animation_ entries and
         * Base_DialogWindowTitleBackground_AppCompat (4350) because 'C' sorts between 'A' and 'D'.
         * The later name, DialogWindowTitleBackground, sorts before DialogWindowTitle_AppCompat
         * (4351) since 'B' beats '_'.
         */
        public final static int Base_CardView = 4349;

        public final static int Base_DialogWindowTitleBackground_AppCompat = 4350;

        public final static int Base_DialogWindowTitle_AppCompat = 4351;

        /**
         * Worked position: Base_TextAppearance_AppCompat is 4352, and 4352 − 4328 = 24, so it is
         * the 25th entry of the first run. The Base_TextAppearance_ group continues through
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 4399. Names that extend a shorter
         * name, such as Base_TextAppearance_AppCompat_Body1, follow it directly, because a name
         * always sorts before any longer name it is a prefix of.
         */
        public final static int Base_TextAppearance_AppCompat = 4352;

        public final static int Base_TextAppearance_AppCompat_Body1 = 4353;

        public final static int Base_TextAppearance_AppCompat_Body2 = 4354;

        public final static int Base_TextAppearance_AppCompat_Button = 4355;

        public final static int Base_TextAppearance_AppCompat_Caption = 4356;

        public final static int Base_TextAppearance_AppCompat_Display1 = 4357;

        public final static int Base_TextAppearance_AppCompat_Display2 = 4358;

        public final static int Base_TextAppearance_AppCompat_Display3 = 4359;

        public final static int Base_TextAppearance_AppCompat_Display4 = 4360;

        public final static int Base_TextAppearance_AppCompat_Headline = 4361;

        public final static int Base_TextAppearance_AppCompat_Inverse = 4362;

        public final static int Base_TextAppearance_AppCompat_Large = 4363;

        public final static int Base_TextAppearance_AppCompat_Large_Inverse = 4364;

        /**
         * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large (4365) sorts after
         * Large_Inverse (4364) and before Medium (4367). Comparison is character by character from
         * the left, so 'Large' then 'Light' are decided at their second letter, 'a' before 'i',
         * with no regard to how many segments follow.
         */
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4365;

        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4366;

        public final static int Base_TextAppearance_AppCompat_Medium = 4367;

        public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 4368;

        public final static int Base_TextAppearance_AppCompat_Menu = 4369;

        public final static int Base_TextAppearance_AppCompat_SearchResult = 4370;

        public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4371;

        public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 4372;

        public final static int Base_TextAppearance_AppCompat_Small = 4373;

        public final static int Base_TextAppearance_AppCompat_Small_Inverse = 4374;

        public final static int Base_TextAppearance_AppCompat_Subhead = 4375;

        public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 4376;

        public final static int Base_TextAppearance_AppCompat_Title = 4377;

        public final static int Base_TextAppearance_AppCompat_Title_Inverse = 4378;

        public final static int Base_TextAppearance_AppCompat_Tooltip = 4379;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4380;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4381;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4382;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4383;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4384;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4385;

        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4386;

        public final static int Base_TextAppearance_AppCompat_Widget_Button = 4387;

        public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4388;

        public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4389;

        public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4390;

        public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4391;

        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4392;

        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4393;

        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4394;

        public final static int Base_TextAppearance_AppCompat_Widget_Switch = 4395;

        public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4396;

        /**
         * The Base_TextAppearance_Widget_ entries, 4397 to 4399, come after every
         * Base_TextAppearance_AppCompat_ entry because 'W' (87) sorts after 'A' (65) at the first
         * differing character. The AppCompat_Widget_ entries earlier in the run belong to a
         * different prefix.
         */
        public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4397;

        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4398;

        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4399;

        /**
         * Base_ThemeOverlay_ entries, 4400 to 4408, precede the Base_Theme_ block that starts at
         * 4409. ThemeOverlay and Theme_ first differ at 'O' (79) against '_' (95). The same rule
         * places ThemeOverlay_ ahead of Theme_ in the second run.
         */
        public final static int Base_ThemeOverlay_AppCompat = 4400;

        public final static int Base_ThemeOverlay_AppCompat_ActionBar = 4401;

        public final static int Base_ThemeOverlay_AppCompat_Dark = 4402;

        public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4403;

        public final static int Base_ThemeOverlay_AppCompat_Dialog = 4404;

        public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4405;

        public final static int Base_ThemeOverlay_AppCompat_Light = 4406;

        public final static int Base_ThemeOverlay_MaterialComponents_Dialog = 4407;

        public final static int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4408;

        /**
         * Worked position: Base_Theme_AppCompat is 4409, and 4409 − 4328 = 81, so it is the 82nd
         * entry of the first run. The Base_Theme_ family runs through 4439, with every AppCompat
         * variant ahead of every MaterialComponents variant because 'A' sorts before 'M'.
         */
        public final static int Base_Theme_AppCompat = 4409;

        public final static int Base_Theme_AppCompat_CompactMenu = 4410;

        public final static int Base_Theme_AppCompat_Dialog = 4411;

        public final static int Base_Theme_AppCompat_DialogWhenLarge = 4412;

        public final static int Base_Theme_AppCompat_Dialog_Alert = 4413;

        public final static int Base_Theme_AppCompat_Dialog_FixedSize = 4414;

        public final static int Base_Theme_AppCompat_Dialog_MinWidth = 4415;

        public final static int Base_Theme_AppCompat_Light = 4416;

        public final static int Base_Theme_AppCompat_Light_DarkActionBar = 4417;

        public final static int Base_Theme_AppCompat_Light_Dialog = 4418;

        public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 4419;

        public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 4420;

        public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4421;

        public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4422;

        /**
         * Base_Theme_MaterialComponents starts its subfamily at 4423. Within it, Bridge (4424),
         * CompactMenu (4425) and Dialog (4426) sort by their first letter. Dialog_Alert (4428)
         * lands after DialogWhenLarge (4427) because 'W' (87) sorts before '_' (95).
         */
        public final static int Base_Theme_MaterialComponents = 4423;

        public final static int Base_Theme_MaterialComponents_Bridge = 4424;

        public final static int Base_Theme_MaterialComponents_CompactMenu = 4425;

        public final static int Base_Theme_MaterialComponents_Dialog = 4426;

        public final static int Base_Theme_MaterialComponents_DialogWhenLarge = 4427;

        public final static int Base_Theme_MaterialComponents_Dialog_Alert = 4428;

        public final static int Base_Theme_MaterialComponents_Dialog_FixedSize = 4429;

        public final static int Base_Theme_MaterialComponents_Dialog_MinWidth = 4430;

        public final static int Base_Theme_MaterialComponents_Light = 4431;

        public final static int Base_Theme_MaterialComponents_Light_Bridge = 4432;

        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar = 4433;

        public final static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4434;

        public final static int Base_Theme_MaterialComponents_Light_Dialog = 4435;

        public final static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4436;

        public final static int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4437;

        public final static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4438;

        public final static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4439;

        /**
         * The Base_V11_, Base_V12_ and Base_V14_ entries, from 4440, sort after every Base_Theme_
         * entry because 'V' (86) follows 'T' (84). Their digits compare as characters, so '1' in
         * V11 and V12 sorts before '4' in V14.
         */
        public final static int Base_V11_ThemeOverlay_AppCompat_Dialog = 4440;

        public final static int Base_V11_Theme_AppCompat_Dialog = 4441;

        public final static int Base_V11_Theme_AppCompat_Light_Dialog = 4442;

        public final static int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4443;

        public final static int Base_V12_Widget_AppCompat_EditText = 4444;

        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4445;

        public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4446;

        public final static int Base_V14_Theme_MaterialComponents = 4447;

        public final static int Base_V14_Theme_MaterialComponents_Bridge = 4448;

        /**
         * 4449 ends the first run. The next declared value,
         * TextAppearance_MaterialComponents_Headline4, is 4755, not 4450. Counting positions from
         * 4328 therefore stops being valid past this entry, and positions in the second run are
         * counted from 4755.
         */
        public final static int Base_V14_Theme_MaterialComponents_Dialog = 4449;


        /**
         * Second run: an entry's position here is its value minus 4755, and each entry is the
         * previous value plus one. Worked position: TextViewLabel is 4770, and 4770 − 4755 = 15,
         * so it is the 16th entry of this run. It sorts after TextAppearance_ names because 'V'
         * (86) follows 'A' (65) at the fifth character.
         */
        public static final int TextAppearance_MaterialComponents_Headline4 = 4755;
        public static final int TextAppearance_MaterialComponents_Headline5 = 4756;
        public static final int TextAppearance_MaterialComponents_Headline6 = 4757;
        public static final int TextAppearance_MaterialComponents_Overline = 4758;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 4759;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 4760;
        public static final int TextAppearance_MaterialComponents_Tab = 4761;
        /**
         * The TextAppearance_StatusBar_ entries, 4762 to 4766, follow
         * TextAppearance_MaterialComponents_Tab (4761) because 'S' sorts after 'M'.
         * TextAppearance_Widget_ then takes 4767 to 4769 because 'W' sorts after 'S'.
         */
        public static final int TextAppearance_StatusBar_EventContent = 4762;
        public static final int TextAppearance_StatusBar_EventContent_Info = 4763;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 4764;
        public static final int TextAppearance_StatusBar_EventContent_Time = 4765;
        public static final int TextAppearance_StatusBar_EventContent_Title = 4766;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4767;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4768;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 4769;
        public static final int TextViewLabel = 4770;
        /**
         * ThemeOverlay_ entries take 4771 to 4791 and come before Theme_AppCompat at 4792, as 'O'
         * (79) sorts before '_' (95). TextViewLabel, one below at 4770, precedes them because 'e'
         * sorts before 'h' at the second letter.
         */
        public static final int ThemeOverlay_AppCompat = 4771;
        public static final int ThemeOverlay_AppCompat_ActionBar = 4772;
        public static final int ThemeOverlay_AppCompat_Dark = 4773;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 4774;
        public static final int ThemeOverlay_AppCompat_DayNight = 4775;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 4776;
        public static final int ThemeOverlay_AppCompat_Dialog = 4777;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 4778;
        public static final int ThemeOverlay_AppCompat_Light = 4779;
        public static final int ThemeOverlay_MaterialComponents = 4780;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 4781;
        public static final int ThemeOverlay_MaterialComponents_Dark = 4782;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 4783;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 4784;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 4785;
        public static final int ThemeOverlay_MaterialComponents_Light = 4786;
        /**
         * The four ThemeOverlay_MaterialComponents_TextInputEditText_ variants, 4788 to 4791, put
         * FilledBox before OutlinedBox, and each bare name before its _Dense form. The bare name
         * is a prefix of the longer one, so it sorts first.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 4787;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 4788;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 4789;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 4790;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4791;
        /**
         * Worked position: Theme_AppCompat is 4792, and 4792 − 4755 = 37, so it is the 38th entry
         * of the second run. Theme_AppCompat_DayNight_ variants, from 4794, come before
         * Theme_AppCompat_Dialog (4801), since 'a' sorts before 'i' at the second letter after
         * 'D'.
         */
        public static final int Theme_AppCompat = 4792;
        public static final int Theme_AppCompat_CompactMenu = 4793;
        public static final int Theme_AppCompat_DayNight = 4794;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 4795;
        public static final int Theme_AppCompat_DayNight_Dialog = 4796;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 4797;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 4798;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 4799;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 4800;
        public static final int Theme_AppCompat_Dialog = 4801;
        public static final int Theme_AppCompat_DialogWhenLarge = 4802;
        public static final int Theme_AppCompat_Dialog_Alert = 4803;
        public static final int Theme_AppCompat_Dialog_MinWidth = 4804;
        public static final int Theme_AppCompat_Empty = 4805;
        public static final int Theme_AppCompat_Light = 4806;
        public static final int Theme_AppCompat_Light_DarkActionBar = 4807;
        public static final int Theme_AppCompat_Light_Dialog = 4808;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 4809;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 4810;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 4811;
        public static final int Theme_AppCompat_Light_NoActionBar = 4812;
        public static final int Theme_AppCompat_NoActionBar = 4813;
        /**
         * Theme_Design_ entries, 4814 to 4819, sit between Theme_AppCompat_ and
         * Theme_MaterialComponents_ because 'D' falls between 'A' and 'M'.
         * Theme_Design_NoActionBar (4819) comes last in the group, because 'N' sorts after 'B' and
         * 'L'.
         */
        public static final int Theme_Design = 4814;
        public static final int Theme_Design_BottomSheetDialog = 4815;
        public static final int Theme_Design_Light = 4816;
        public static final int Theme_Design_Light_BottomSheetDialog = 4817;
        public static final int Theme_Design_Light_NoActionBar = 4818;
        public static final int Theme_Design_NoActionBar = 4819;
        public static final int Theme_MaterialComponents = 4820;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 4821;
        public static final int Theme_MaterialComponents_Bridge = 4822;
        public static final int Theme_MaterialComponents_CompactMenu = 4823;
        public static final int Theme_MaterialComponents_Dialog = 4824;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 4825;
        public static final int Theme_MaterialComponents_Dialog_Alert = 4826;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 4827;
        public static final int Theme_MaterialComponents_Light = 4828;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 4829;
        public static final int Theme_MaterialComponents_Light_Bridge = 4830;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 4831;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4832;
        public static final int Theme_MaterialComponents_Light_Dialog = 4833;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 4834;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 4835;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 4836;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 4837;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 4838;
        public static final int Theme_MaterialComponents_NoActionBar = 4839;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 4840;
        /**
         * ToolbarTitleText (4841), TransparentStyle (4842), WhiteButton (4843) and WhiteTheme
         * (4844) fall between Theme_ and Widget_ by character code. Theme beats Toolbar at 'h'
         * against 'o', Toolbar beats Transparent at 'o' against 'r', and WhiteButton beats Widget_
         * at 'h' against 'i'.
         */
        public static final int ToolbarTitleText = 4841;
        public static final int TransparentStyle = 4842;
        public static final int WhiteButton = 4843;
        public static final int WhiteTheme = 4844;
        /**
         * Worked position: Widget_AppCompat_ActionBar is 4845, and 4845 − 4755 = 90, so it is the
         * 91st entry of this run. The Widget_AppCompat_ family runs through 4919, and the
         * Widget_Compat_ pair follows at 4920 because 'C' sorts after 'A'.
         */
        public static final int Widget_AppCompat_ActionBar = 4845;
        public static final int Widget_AppCompat_ActionBar_Solid = 4846;
        public static final int Widget_AppCompat_ActionBar_TabBar = 4847;
        public static final int Widget_AppCompat_ActionBar_TabText = 4848;
        public static final int Widget_AppCompat_ActionBar_TabView = 4849;
        public static final int Widget_AppCompat_ActionButton = 4850;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 4851;
        public static final int Widget_AppCompat_ActionButton_Overflow = 4852;
        public static final int Widget_AppCompat_ActionMode = 4853;
        public static final int Widget_AppCompat_ActivityChooserView = 4854;
        public static final int Widget_AppCompat_AutoCompleteTextView = 4855;
        public static final int Widget_AppCompat_Button = 4856;
        public static final int Widget_AppCompat_ButtonBar = 4857;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 4858;
        public static final int Widget_AppCompat_Button_Borderless = 4859;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 4860;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 4861;
        public static final int Widget_AppCompat_Button_Colored = 4862;
        public static final int Widget_AppCompat_Button_Small = 4863;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 4864;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 4865;
        public static final int Widget_AppCompat_CompoundButton_Switch = 4866;
        public static final int Widget_AppCompat_DrawerArrowToggle = 4867;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 4868;
        public static final int Widget_AppCompat_EditText = 4869;
        public static final int Widget_AppCompat_ImageButton = 4870;
        /**
         * Widget_AppCompat_Light_ entries, 4871 to 4892, interrupt the Widget_AppCompat_ run where
         * 'L' falls alphabetically: after ImageButton (4870), because 'I' sorts before 'L', and
         * before ListMenuView (4893), because "Light" beats "List" at 'g' against 's'.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 4871;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 4872;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 4873;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 4874;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 4875;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 4876;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4877;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 4878;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 4879;
        public static final int Widget_AppCompat_Light_ActionButton = 4880;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 4881;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 4882;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 4883;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 4884;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 4885;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 4886;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 4887;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 4888;
        public static final int Widget_AppCompat_Light_PopupMenu = 4889;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 4890;
        public static final int Widget_AppCompat_Light_SearchView = 4891;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 4892;
        public static final int Widget_AppCompat_ListMenuView = 4893;
        public static final int Widget_AppCompat_ListPopupWindow = 4894;
        public static final int Widget_AppCompat_ListView = 4895;
        public static final int Widget_AppCompat_ListView_DropDown = 4896;
        public static final int Widget_AppCompat_ListView_Menu = 4897;
        public static final int Widget_AppCompat_NotificationActionContainer = 4898;
        public static final int Widget_AppCompat_NotificationActionText = 4899;
        public static final int Widget_AppCompat_PopupMenu = 4900;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 4901;
        public static final int Widget_AppCompat_PopupWindow = 4902;
        public static final int Widget_AppCompat_ProgressBar = 4903;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 4904;
        public static final int Widget_AppCompat_RatingBar = 4905;
        public static final int Widget_AppCompat_RatingBar_Indicator = 4906;
        public static final int Widget_AppCompat_RatingBar_Small = 4907;
        public static final int Widget_AppCompat_SearchView = 4908;
        public static final int Widget_AppCompat_SearchView_ActionBar = 4909;
        public static final int Widget_AppCompat_SeekBar = 4910;
        public static final int Widget_AppCompat_SeekBar_Discrete = 4911;
        public static final int Widget_AppCompat_Spinner = 4912;
        public static final int Widget_AppCompat_Spinner_DropDown = 4913;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 4914;
        public static final int Widget_AppCompat_Spinner_Underlined = 4915;
        public static final int Widget_AppCompat_TextView = 4916;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 4917;
        public static final int Widget_AppCompat_Toolbar = 4918;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 4919;
        public static final int Widget_Compat_NotificationActionContainer = 4920;
        public static final int Widget_Compat_NotificationActionText = 4921;
        /**
         * Widget_Design_ entries take 4922 to 4933. Widget_MaterialComponents_ then follows from
         * 4934 through 4969, and Widget_MaterialProgressBar_ from 4970 through 4977. The last two
         * share the prefix Widget_Material and split at 'C' against 'P'.
         */
        public static final int Widget_Design_AppBarLayout = 4922;
        public static final int Widget_Design_BottomNavigationView = 4923;
        public static final int Widget_Design_BottomSheet_Modal = 4924;
        public static final int Widget_Design_CollapsingToolbar = 4925;
        public static final int Widget_Design_CoordinatorLayout = 4926;
        public static final int Widget_Design_FloatingActionButton = 4927;
        public static final int Widget_Design_MultilineCollapsingToolbar = 4928;
        public static final int Widget_Design_NavigationView = 4929;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 4930;
        public static final int Widget_Design_Snackbar = 4931;
        public static final int Widget_Design_TabLayout = 4932;
        public static final int Widget_Design_TextInputLayout = 4933;
        public static final int Widget_MaterialComponents_BottomAppBar = 4934;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 4935;
        public static final int Widget_MaterialComponents_BottomNavigationView = 4936;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 4937;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 4938;
        public static final int Widget_MaterialComponents_Button = 4939;
        public static final int Widget_MaterialComponents_Button_Icon = 4940;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 4941;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 4942;
        public static final int Widget_MaterialComponents_Button_TextButton = 4943;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 4944;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 4945;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 4946;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 4947;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 4948;
        public static final int Widget_MaterialComponents_CardView = 4949;
        public static final int Widget_MaterialComponents_ChipGroup = 4950;
        public static final int Widget_MaterialComponents_Chip_Action = 4951;
        public static final int Widget_MaterialComponents_Chip_Choice = 4952;
        public static final int Widget_MaterialComponents_Chip_Entry = 4953;
        public static final int Widget_MaterialComponents_Chip_Filter = 4954;
        public static final int Widget_MaterialComponents_FloatingActionButton = 4955;
        public static final int Widget_MaterialComponents_NavigationView = 4956;
        public static final int Widget_MaterialComponents_Snackbar = 4957;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 4958;
        public static final int Widget_MaterialComponents_TabLayout = 4959;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 4960;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 4961;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 4962;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 4963;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 4964;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 4965;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 4966;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 4967;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 4968;
        public static final int Widget_MaterialComponents_Toolbar = 4969;
        public static final int Widget_MaterialProgressBar_ProgressBar = 4970;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 4971;
        public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 4972;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large = 4973;
        public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 4974;
        public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 4975;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small = 4976;
        public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 4977;
        public static final int Widget_Support_CoordinatorLayout = 4978;
        /**
         * The com_facebook_ entries take 4979 to 4984 and come after
         * Widget_Support_CoordinatorLayout at 4978. Every lowercase letter has a higher code than
         * every capital, so all lowercase names fall at the end of this run.
         */
        public static final int com_facebook_button = 4979;
        public static final int com_facebook_button_like = 4980;
        public static final int com_facebook_button_send = 4981;
        public static final int com_facebook_button_share = 4982;
        public static final int com_facebook_loginview_default_style = 4983;
        public static final int com_facebook_loginview_silver_style = 4984;
        public static final int route_title = 4985;
        /**
         * tooltip_bubble_text, 4986, is the highest style value. It sorts after route_title (4985)
         * because 't' follows 'r'. Entries added to this class in name order would take their
         * place by the same character-code comparison.
         */
        public static final int tooltip_bubble_text = 4986;
    }


    /**
     * Holds 195 int fields in thirteen groups, one per group marker comment, and no array fields.
     * The values are hexadecimal literals that run without a break from 0x1748 (5960) to 0x180a
     * (6154): each group begins one above where the previous group ended. Every field name is the
     * group name, an underscore, then an attribute name, so the same attribute name can appear in
     * several groups with different values.
     */
    public static final class styleable {

        // TextInputLayout
        public static final int TextInputLayout_counterOverflowTextAppearance = 0x00001748;
        /**
         * The TextInputLayout group spans 0x1748 to 0x1756, which is 15 entries. Because this
         * class writes values in hex while the others use decimal, convert before comparing. For
         * example, 0x1749 is 4096 + 7×256 + 4×16 + 9 = 5961, well above style's top value of 4986.
         */
        public static final int TextInputLayout_counterTextAppearance = 0x00001749;
        public static final int TextInputLayout_errorEnabled = 0x0000174a;
        public static final int TextInputLayout_errorTextAppearance = 0x0000174b;
        public static final int TextInputLayout_helperText = 0x0000174c;
        public static final int TextInputLayout_helperTextEnabled = 0x0000174d;
        public static final int TextInputLayout_helperTextTextAppearance = 0x0000174e;
        public static final int TextInputLayout_hintAnimationEnabled = 0x0000174f;
        public static final int TextInputLayout_hintEnabled = 0x00001750;
        public static final int TextInputLayout_hintTextAppearance = 0x00001751;
        /**
         * The three passwordToggle entries sharing a prefix, 0x1752 to 0x1756, order by what
         * follows. ContentDescription, Drawable and Enabled sort by first letter, and Tint comes
         * before TintMode because it is a prefix of TintMode.
         */
        public static final int TextInputLayout_passwordToggleContentDescription = 0x00001752;
        public static final int TextInputLayout_passwordToggleDrawable = 0x00001753;
        public static final int TextInputLayout_passwordToggleEnabled = 0x00001754;
        public static final int TextInputLayout_passwordToggleTint = 0x00001755;
        public static final int TextInputLayout_passwordToggleTintMode = 0x00001756;

        // Theme
        public static final int Theme_actionBarDivider = 0x00001757;
        /**
         * The Theme group runs from 0x1757 (5975) to 0x17c4 (6084), which is 110 entries. An
         * entry's position in the group is its value minus 0x1757. Theme_actionBarDivider, the
         * first, is position 0. Theme_actionBarItemBackground, here, is 0x1758, position 1.
         */
        public static final int Theme_actionBarItemBackground = 0x00001758;
        public static final int Theme_actionBarPopupTheme = 0x00001759;
        public static final int Theme_actionBarSize = 0x0000175a;
        public static final int Theme_actionBarSplitStyle = 0x0000175b;
        public static final int Theme_actionBarStyle = 0x0000175c;
        public static final int Theme_actionBarTabBarStyle = 0x0000175d;
        public static final int Theme_actionBarTabStyle = 0x0000175e;
        public static final int Theme_actionBarTabTextStyle = 0x0000175f;
        public static final int Theme_actionBarTheme = 0x00001760;
        public static final int Theme_actionBarWidgetTheme = 0x00001761;
        public static final int Theme_actionButtonStyle = 0x00001762;
        public static final int Theme_actionDropDownStyle = 0x00001763;
        public static final int Theme_actionMenuTextAppearance = 0x00001764;
        public static final int Theme_actionMenuTextColor = 0x00001765;
        public static final int Theme_actionModeBackground = 0x00001766;
        public static final int Theme_actionModeCloseButtonStyle = 0x00001767;
        public static final int Theme_actionModeCloseDrawable = 0x00001768;
        public static final int Theme_actionModeCopyDrawable = 0x00001769;
        public static final int Theme_actionModeCutDrawable = 0x0000176a;
        public static final int Theme_actionModeFindDrawable = 0x0000176b;
        public static final int Theme_actionModePasteDrawable = 0x0000176c;
        public static final int Theme_actionModePopupWindowStyle = 0x0000176d;
        public static final int Theme_actionModeSelectAllDrawable = 0x0000176e;
        public static final int Theme_actionModeShareDrawable = 0x0000176f;
        public static final int Theme_actionModeSplitBackground = 0x00001770;
        public static final int Theme_actionModeStyle = 0x00001771;
        public static final int Theme_actionModeWebSearchDrawable = 0x00001772;
        public static final int Theme_actionOverflowButtonStyle = 0x00001773;
        public static final int Theme_actionOverflowMenuStyle = 0x00001774;
        public static final int Theme_activityChooserViewStyle = 0x00001775;
        public static final int Theme_alertDialogButtonGroupStyle = 0x00001776;
        public static final int Theme_alertDialogCenterButtons = 0x00001777;
        public static final int Theme_alertDialogStyle = 0x00001778;
        public static final int Theme_alertDialogTheme = 0x00001779;
        /**
         * Names that carry an android_ part sort as plain text, not as a separate set.
         * Theme_android_windowAnimationStyle is 0x177a, and 0x177a − 0x1757 = 0x23 = 35, so it
         * sits among the 'a' names. It follows alertDialogTheme because 'l' sorts before 'n', and
         * precedes autoCompleteTextViewStyle because 'n' sorts before 'u'.
         */
        public static final int Theme_android_windowAnimationStyle = 0x0000177a;
        public static final int Theme_android_windowIsFloating = 0x0000177b;
        public static final int Theme_autoCompleteTextViewStyle = 0x0000177c;
        public static final int Theme_borderlessButtonStyle = 0x0000177d;
        public static final int Theme_buttonBarButtonStyle = 0x0000177e;
        public static final int Theme_buttonBarNegativeButtonStyle = 0x0000177f;
        public static final int Theme_buttonBarNeutralButtonStyle = 0x00001780;
        public static final int Theme_buttonBarPositiveButtonStyle = 0x00001781;
        public static final int Theme_buttonBarStyle = 0x00001782;
        public static final int Theme_buttonStyle = 0x00001783;
        public static final int Theme_buttonStyleSmall = 0x00001784;
        public static final int Theme_checkboxStyle = 0x00001785;
        public static final int Theme_checkedTextViewStyle = 0x00001786;
        public static final int Theme_colorAccent = 0x00001787;
        public static final int Theme_colorButtonNormal = 0x00001788;
        public static final int Theme_colorControlActivated = 0x00001789;
        public static final int Theme_colorControlHighlight = 0x0000178a;
        public static final int Theme_colorControlNormal = 0x0000178b;
        /**
         * Worked position: Theme_colorPrimary is 0x178c, and 0x178c − 0x1757 = 0x35 = 53, so it is
         * the 54th Theme entry. In decimal that is 5975 + 53 = 6028. Theme_colorPrimaryDark
         * follows at 0x178d because it extends the shorter name.
         */
        public static final int Theme_colorPrimary = 0x0000178c;
        public static final int Theme_colorPrimaryDark = 0x0000178d;
        public static final int Theme_colorSwitchThumbNormal = 0x0000178e;
        public static final int Theme_controlBackground = 0x0000178f;
        public static final int Theme_dialogPreferredPadding = 0x00001790;
        public static final int Theme_dialogTheme = 0x00001791;
        public static final int Theme_dividerHorizontal = 0x00001792;
        public static final int Theme_dividerVertical = 0x00001793;
        public static final int Theme_dropDownListViewStyle = 0x00001794;
        public static final int Theme_dropdownListPreferredItemHeight = 0x00001795;
        public static final int Theme_editTextBackground = 0x00001796;
        public static final int Theme_editTextColor = 0x00001797;
        public static final int Theme_editTextStyle = 0x00001798;
        public static final int Theme_homeAsUpIndicator = 0x00001799;
        public static final int Theme_imageButtonStyle = 0x0000179a;
        public static final int Theme_listChoiceBackgroundIndicator = 0x0000179b;
        public static final int Theme_listDividerAlertDialog = 0x0000179c;
        public static final int Theme_listPopupWindowStyle = 0x0000179d;
        public static final int Theme_listPreferredItemHeight = 0x0000179e;
        public static final int Theme_listPreferredItemHeightLarge = 0x0000179f;
        public static final int Theme_listPreferredItemHeightSmall = 0x000017a0;
        public static final int Theme_listPreferredItemPaddingLeft = 0x000017a1;
        public static final int Theme_listPreferredItemPaddingRight = 0x000017a2;
        public static final int Theme_panelBackground = 0x000017a3;
        public static final int Theme_panelMenuListTheme = 0x000017a4;
        public static final int Theme_panelMenuListWidth = 0x000017a5;
        public static final int Theme_popupMenuStyle = 0x000017a6;
        public static final int Theme_popupWindowStyle = 0x000017a7;
        public static final int Theme_radioButtonStyle = 0x000017a8;
        public static final int Theme_ratingBarStyle = 0x000017a9;
        public static final int Theme_searchViewStyle = 0x000017aa;
        public static final int Theme_seekBarStyle = 0x000017ab;
        public static final int Theme_selectableItemBackground = 0x000017ac;
        public static final int Theme_selectableItemBackgroundBorderless = 0x000017ad;
        public static final int Theme_spinnerDropDownItemStyle = 0x000017ae;
        public static final int Theme_spinnerStyle = 0x000017af;
        public static final int Theme_switchStyle = 0x000017b0;
        public static final int Theme_textAppearanceLargePopupMenu = 0x000017b1;
        public static final int Theme_textAppearanceListItem = 0x000017b2;
        public static final int Theme_textAppearanceListItemSmall = 0x000017b3;
        public static final int Theme_textAppearanceSearchResultSubtitle = 0x000017b4;
        public static final int Theme_textAppearanceSearchResultTitle = 0x000017b5;
        public static final int Theme_textAppearanceSmallPopupMenu = 0x000017b6;
        public static final int Theme_textColorAlertDialogListItem = 0x000017b7;
        public static final int Theme_textColorSearchUrl = 0x000017b8;
        public static final int Theme_toolbarNavigationButtonStyle = 0x000017b9;
        public static final int Theme_toolbarStyle = 0x000017ba;
        /**
         * The window entries, 0x17bb to 0x17c4, close the Theme group. Theme_windowNoTitle at
         * 0x17c4 (6084) is the group's last value, and ThemeEnforcement picks up at 0x17c5. Fixed
         * and Min pairs order Height before Width, and Major before Minor, by letter.
         */
        public static final int Theme_windowActionBar = 0x000017bb;
        public static final int Theme_windowActionBarOverlay = 0x000017bc;
        public static final int Theme_windowActionModeOverlay = 0x000017bd;
        public static final int Theme_windowFixedHeightMajor = 0x000017be;
        public static final int Theme_windowFixedHeightMinor = 0x000017bf;
        public static final int Theme_windowFixedWidthMajor = 0x000017c0;
        public static final int Theme_windowFixedWidthMinor = 0x000017c1;
        public static final int Theme_windowMinWidthMajor = 0x000017c2;
        public static final int Theme_windowMinWidthMinor = 0x000017c3;
        public static final int Theme_windowNoTitle = 0x000017c4;

        // ThemeEnforcement
        public static final int ThemeEnforcement_android_textAppearance = 0x000017c5;
        /**
         * ThemeEnforcement spans 0x17c5 to 0x17c7, three entries, after the Theme group and before
         * Themes. ThemeEnforcement_android_textAppearance is 0x17c5 (6085), and the two enforce
         * entries follow because 'a' sorts before 'e'.
         */
        public static final int ThemeEnforcement_enforceMaterialTheme = 0x000017c6;
        public static final int ThemeEnforcement_enforceTextAppearance = 0x000017c7;

        // Themes
        public static final int Themes_PagerIndicatorStyle = 0x000017c8;
        /**
         * The Themes group holds 0x17c8 (6088) and 0x17c9 (6089). The attribute names
         * PagerIndicatorStyle and SliderStyle also appear in attr with values 53 and 54. Those are
         * separate constants, and neither is computed from the other.
         */
        public static final int Themes_SliderStyle = 0x000017c9;

        // Toolbar
        public static final int Toolbar_android_gravity = 0x000017ca;
        /**
         * The Toolbar group spans 0x17ca (6090) to 0x17e7 (6119), which is 30 entries. Its
         * android_ entries come first here because 'a' sorts before 'b', 'c' and the other
         * attribute initials.
         */
        public static final int Toolbar_android_minHeight = 0x000017cb;
        public static final int Toolbar_buttonGravity = 0x000017cc;
        public static final int Toolbar_collapseContentDescription = 0x000017cd;
        public static final int Toolbar_collapseIcon = 0x000017ce;
        public static final int Toolbar_contentInsetEnd = 0x000017cf;
        public static final int Toolbar_contentInsetEndWithActions = 0x000017d0;
        public static final int Toolbar_contentInsetLeft = 0x000017d1;
        public static final int Toolbar_contentInsetRight = 0x000017d2;
        public static final int Toolbar_contentInsetStart = 0x000017d3;
        public static final int Toolbar_contentInsetStartWithNavigation = 0x000017d4;
        public static final int Toolbar_logo = 0x000017d5;
        public static final int Toolbar_logoDescription = 0x000017d6;
        public static final int Toolbar_maxButtonHeight = 0x000017d7;
        public static final int Toolbar_menu = 0x000017d8;
        public static final int Toolbar_navigationContentDescription = 0x000017d9;
        public static final int Toolbar_navigationIcon = 0x000017da;
        public static final int Toolbar_popupTheme = 0x000017db;
        public static final int Toolbar_subtitle = 0x000017dc;
        public static final int Toolbar_subtitleTextAppearance = 0x000017dd;
        public static final int Toolbar_subtitleTextColor = 0x000017de;
        public static final int Toolbar_title = 0x000017df;
        public static final int Toolbar_titleMargin = 0x000017e0;
        public static final int Toolbar_titleMarginBottom = 0x000017e1;
        public static final int Toolbar_titleMarginEnd = 0x000017e2;
        public static final int Toolbar_titleMarginStart = 0x000017e3;
        public static final int Toolbar_titleMarginTop = 0x000017e4;
        /**
         * Toolbar_titleMargins is 0x17e5, which is 6117. It follows titleMarginTop (0x17e4)
         * because capital 'T' (84) sorts before lowercase 's' (115), even though "Margins" reads
         * earlier in a dictionary. Its offset in the group is 0x17e5 − 0x17ca = 0x1b = 27.
         */
        public static final int Toolbar_titleMargins = 0x000017e5;
        public static final int Toolbar_titleTextAppearance = 0x000017e6;
        public static final int Toolbar_titleTextColor = 0x000017e7;

        // View
        public static final int View_android_focusable = 0x000017e8;
        /**
         * The View group spans 0x17e8 to 0x17ee, seven entries. View_android_theme (0x17e9) and
         * View_theme (0x17ee) are distinct constants: the android_ infix is part of the name and
         * moves the entry to the front of the group.
         */
        public static final int View_android_theme = 0x000017e9;
        public static final int View_backgroundTint = 0x000017ea;
        public static final int View_backgroundTintMode = 0x000017eb;
        public static final int View_paddingEnd = 0x000017ec;
        public static final int View_paddingStart = 0x000017ed;
        public static final int View_theme = 0x000017ee;

        // ViewBackgroundHelper
        public static final int ViewBackgroundHelper_android_background = 0x000017ef;
        /**
         * ViewBackgroundHelper spans 0x17ef to 0x17f1. ViewBackgroundHelper_backgroundTint is
         * 0x17f0 (6128), while View_backgroundTint above is 0x17ea (6122). The same attribute name
         * in two groups yields two different values, so always use the group-qualified field.
         */
        public static final int ViewBackgroundHelper_backgroundTint = 0x000017f0;
        public static final int ViewBackgroundHelper_backgroundTintMode = 0x000017f1;

        // ViewStubCompat
        public static final int ViewStubCompat_android_id = 0x000017f2;
        /**
         * ViewStubCompat spans 0x17f2 to 0x17f4, three android_ entries ordered id, inflatedId,
         * layout by character code.
         */
        public static final int ViewStubCompat_android_inflatedId = 0x000017f3;
        public static final int ViewStubCompat_android_layout = 0x000017f4;

        // VisaCheckoutButton
        public static final int VisaCheckoutButton_animation = 0x000017f5;
        /**
         * This group spans 0x17f5 (6133) to 0x17f8 (6136), four entries. It sorts after
         * ViewStubCompat because 'i' (105) follows 'e' (101) at the second letter of the group
         * name.
         */
        public static final int VisaCheckoutButton_buttonColor = 0x000017f6;
        public static final int VisaCheckoutButton_buttonHeight = 0x000017f7;
        public static final int VisaCheckoutButton_buttonWidth = 0x000017f8;

        // com_facebook_like_view
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 0x000017f9;
        /**
         * The com_facebook_like_view group, 0x17f9 to 0x17fe, is the first group with a lowercase
         * name. It therefore comes after every capitalized group. Each field repeats the
         * com_facebook_ prefix twice, once for the group and once for the attribute.
         */
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0x000017fa;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 0x000017fb;
        public static final int com_facebook_like_view_com_facebook_object_id = 0x000017fc;
        public static final int com_facebook_like_view_com_facebook_object_type = 0x000017fd;
        public static final int com_facebook_like_view_com_facebook_style = 0x000017fe;

        // com_facebook_login_view
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0x000017ff;
        /**
         * The com_facebook_login_view group runs 0x17ff to 0x1802 and crosses a hex carry: 0x17ff
         * + 1 = 0x1800, which is 6143 + 1 = 6144. The values stay consecutive in decimal even
         * though the hex digits change more than one place.
         */
        public static final int com_facebook_login_view_com_facebook_login_text = 0x00001800;
        public static final int com_facebook_login_view_com_facebook_logout_text = 0x00001801;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 0x00001802;

        // com_facebook_profile_picture_view
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 0x00001803;
        /**
         * com_facebook_profile_picture_view holds 0x1803 and 0x1804 (6147, 6148). It follows
         * login_view because 'p' sorts after 'l'.
         */
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0x00001804;

        // expandableLayout
        public static final int expandableLayout_ael_defaultChildIndex = 0x00001805;
        /**
         * The expandableLayout group, 0x1805 (6149) to 0x180a (6154), holds the ael_ entries.
         * expandableLayout_ael_duration is 0x1807 = 6151, while attr.ael_duration is 93. The two
         * fields are independent constants.
         */
        public static final int expandableLayout_ael_defaultPosition = 0x00001806;
        public static final int expandableLayout_ael_duration = 0x00001807;
        public static final int expandableLayout_ael_expanded = 0x00001808;
        public static final int expandableLayout_ael_interpolator = 0x00001809;
        /**
         * 0x180a, which is 6154, is the highest value in R2. No other class reaches the styleable
         * range, so these values cannot equal any id, layout or string value.
         */
        public static final int expandableLayout_ael_orientation = 0x0000180a;
    }


    /**
     * Holds 105 constants in two runs. The first 87 are declared in no sorted order but, checked
     * value by value, use every number from 3339 to 3425 exactly once. The last 18 run
     * consecutively from 4310 to 4327 in name order, ending one below style's first value.
     */
    public static final class string {
        /**
         * Declaration order does not follow value here. app_name is declared first yet holds 3419,
         * while the lowest value, 3339, belongs to _ES further down. To find the next free number
         * or confirm a value is unique, scan the whole first run rather than the neighbouring
         * entries.
         */
        public static final int app_name = 3419;
        public static final int abc_action_mode_done = 3346;
        public static final int abc_activity_chooser_view_see_all = 3347;
        public static final int access_fine_location_title = 3387;
        public static final int access_fine_location_message = 3385;
        public static final int access_fine_location_settings = 3386;
        public static final int access_fine_location_cancel = 3384;
        public static final int accessibility_fingerprint_dialog_help_area = 3388;
        public static final int abc_capital_on = 3350;
        public static final int alert_tyc = 3400;
        public static final int alert_session = 3397;
        public static final int alert_loading_compra = 3394;
        public static final int alert_loading_wait_compra = 3395;
        public static final int alert_order = 3396;
        public static final int alert_session_end = 3398;
        public static final int alert_session_title = 3399;
        public static final int accept = 3382;
        public static final int agree = 3393;
        public static final int advertencia_kueski_complete_order = 3392;
        public static final int alerta_datos_entrega = 3401;
        public static final int almacenar_metodo_de_pago = 3407;
        public static final int amex = 3409;
        public static final int asked_for_notifications = 3421;
        public static final int anterior = 3418;
        /**
         * The five analytics_checkout_step_ entries are consecutive, 3410 to 3414, and
         * analytics_food_value (3415) and analytics_ticket_value (3416) follow. Within this
         * cluster, values do match name order, even though the run as a whole is declared out of
         * order.
         */
        public static final int analytics_checkout_step_1 = 3410;
        public static final int analytics_checkout_step_2 = 3411;
        public static final int analytics_checkout_step_3 = 3412;
        public static final int analytics_checkout_step_4 = 3413;
        public static final int analytics_checkout_step_5 = 3414;
        public static final int analytics_food_value = 3415;
        public static final int analytics_ticket_value = 3416;
        /**
         * a_m holds 3340, the second-lowest string value, just above _ES. It is declared well
         * after the access_ and alert_ entries, which hold higher numbers such as 3387 and 3400.
         */
        public static final int a_m = 3340;
        public static final int add_shopping = 3391;
        public static final int alimentos_pantalla_1 = 3403;
        public static final int alimentos_pantalla_2 = 3404;
        public static final int alimentos_pantalla_3 = 3405;
        public static final int alimentos_pantalla_4 = 3406;
        public static final int alimentos_listos_en = 3402;
        public static final int access = 3383;
        public static final int add = 3389;
        public static final int add_new_card = 3390;
        public static final int am = 3408;
        public static final int androidx_startup = 3417;
        /**
         * Java allows an identifier to begin with an underscore. _ES holds 3339, the lowest string
         * value, directly above menu_productos at 3338, so menu and string share one unbroken
         * numbering.
         */
        public static final int _ES = 3339;
        public static final int abc_searchview_description_search = 3376;
        public static final int abc_searchview_description_query = 3375;
        public static final int abc_searchview_description_clear = 3374;
        public static final int abc_searchview_description_submit = 3377;
        public static final int abc_searchview_description_voice = 3378;
        public static final int abc_shareactionprovider_share_with_application = 3380;
        public static final int abc_shareactionprovider_share_with = 3379;
        public static final int abc_capital_off = 3349;
        public static final int abc_search_hint = 3373;
        /**
         * The abc_font_family_ entries span 3351 to 3362 but are declared in a shuffled order.
         * title_material (3362) comes first, and caption_material (3354) comes last. In value
         * order body_1, body_2, button and caption take 3351 to 3354, then display_1 to display_4
         * take 3355 to 3358.
         */
        public static final int abc_font_family_title_material = 3362;
        public static final int abc_font_family_body_1_material = 3351;
        public static final int abc_font_family_body_2_material = 3352;
        public static final int abc_font_family_button_material = 3353;
        public static final int abc_font_family_headline_material = 3359;
        public static final int abc_font_family_subhead_material = 3361;
        public static final int abc_font_family_menu_material = 3360;
        public static final int abc_font_family_display_1_material = 3355;
        public static final int abc_font_family_display_2_material = 3356;
        public static final int abc_font_family_display_3_material = 3357;
        public static final int abc_font_family_display_4_material = 3358;
        public static final int abc_font_family_caption_material = 3354;
        /**
         * The abc_action_bar_ and abc_menu_ shortcut entries are likewise declared out of value
         * order. For instance, abc_action_bar_up_description (3344) is declared before
         * abc_action_bar_home_description (3341), and abc_menu_sym_shortcut_label (3371) after the
         * other abc_menu_ labels, 3363 to 3370.
         */
        public static final int abc_action_bar_up_description = 3344;
        public static final int abc_menu_shift_shortcut_label = 3369;
        public static final int abc_action_menu_overflow_description = 3345;
        public static final int abc_menu_space_shortcut_label = 3370;
        public static final int abc_prepend_shortcut_label = 3372;
        public static final int abc_toolbar_collapse_description = 3381;
        public static final int abc_action_bar_home_description = 3341;
        public static final int abc_action_bar_home_description_format = 3342;
        public static final int abc_action_bar_home_subtitle_description_format = 3343;
        public static final int abc_activitychooserview_choose_application = 3348;
        public static final int abc_menu_alt_shortcut_label = 3363;
        public static final int abc_menu_ctrl_shortcut_label = 3364;
        public static final int abc_menu_delete_shortcut_label = 3365;
        public static final int abc_menu_enter_shortcut_label = 3366;
        public static final int abc_menu_function_shortcut_label = 3367;
        public static final int abc_menu_meta_shortcut_label = 3368;
        public static final int abc_menu_sym_shortcut_label = 3371;
        public static final int appbar_scrolling_view_behavior = 3420;
        public static final int bottom_sheet_behavior = 3425;
        public static final int billing_msg_empty_fical_name = 3423;
        public static final int billing_msg_invalid_nit = 3424;
        /**
         * billing_data_verification_alert, 3422, is the last declared entry of the first run, but
         * its highest value is 3425, held by bottom_sheet_behavior.
         */
        public static final int billing_data_verification_alert = 3422;


        /**
         * The second run starts here at 4310. From this entry each value is the previous one plus
         * one, in name order, through zero_time at 4327. Worked position: wallet is the tenth
         * entry, 4310 + 9 = 4319.
         */
        public static final int vco_fingerprint_use_password=4310;
        public static final int verify_button_text=4311;
        public static final int view_details_shopping=4312;
        public static final int view_purchase_detail=4313;
        public static final int vip=4314;
        public static final int visa=4315;
        public static final int visa_checkout_payment_description=4316;
        /**
         * This identifier contains an accented letter, which Java accepts as a letter in names.
         * The source must be compiled with an encoding that reads that character as saved, for
         * instance by passing the matching -encoding option to javac, or the name will not compile
         * as written.
         */
        public static final int visualización_de_metodos_de_pago=4317;
        public static final int wait=4318;
        public static final int wallet=4319;
        public static final int wallet_cancel=4320;
        public static final int wallet_success=4321;
        public static final int wallet_unexpected_error=4322;
        public static final int we_sorry=4323;
        public static final int we_sorry_re_caching=4324;
        public static final int web_title_aviso_privacidad=4325;
        public static final int web_title_aviso_privacidad_peru=4326;
        /**
         * zero_time, 4327, is the highest string value and sits one below style.ActionBar_Title at
         * 4328.
         */
        public static final int zero_time=4327;
    }


    /**
     * Holds 18 constants from 3100 to 3117, in name order, each one above the last. layout
     * continues the numbering at 3118.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur=3100;
        public static final int abc_config_activityShortDur=3101;
        public static final int abc_max_action_buttons=3102;
        public static final int app_bar_elevation_anim_duration=3103;
        public static final int bottom_sheet_slide_duration=3104;
        public static final int cancel_button_image_alpha=3105;
        public static final int config_tooltipAnimTime=3106;
        public static final int design_snackbar_text_max_lines=3107;
        public static final int design_tab_indicator_anim_duration_ms=3108;
        /**
         * Despite its name, the value 3109 is simply its slot in this run: 3100 + 9, the tenth
         * entry. It carries no number of its own beyond that position.
         */
        public static final int google_play_services_version=3109;
        public static final int hide_password_duration=3110;
        public static final int mcsdk_iam_banner_animation_duration=3111;
        public static final int mtrl_btn_anim_delay_ms=3112;
        public static final int mtrl_btn_anim_duration_ms=3113;
        public static final int mtrl_chip_anim_duration=3114;
        public static final int mtrl_tab_indicator_anim_duration_ms=3115;
        public static final int show_password_duration=3116;
        /**
         * status_bar_notification_info_maxnum, 3117, closes this run. As the names suggest,
         * show_password_duration (3116) comes after mtrl_tab_indicator_anim_duration_ms (3115)
         * because 's' sorts after 'm'.
         */
        public static final int status_bar_notification_info_maxnum=3117;
    }


    /**
     * Holds 219 constants from 3118 to 3336, in name order, each one above the last. An entry's
     * position is its value minus 3118. menu continues at 3337. abc_action_bar_title_item, the
     * first entry, is position 0.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item=3118;
        public static final int abc_action_bar_up_container=3119;
        public static final int abc_action_bar_view_list_nav_layout=3120;
        public static final int abc_action_menu_item_layout=3121;
        public static final int abc_action_menu_layout=3122;
        public static final int abc_action_mode_bar=3123;
        public static final int abc_action_mode_close_item_material=3124;
        public static final int abc_activity_chooser_view=3125;
        public static final int abc_activity_chooser_view_list_item=3126;
        public static final int abc_alert_dialog_button_bar_material=3127;
        public static final int abc_alert_dialog_material=3128;
        public static final int abc_alert_dialog_title_material=3129;
        public static final int abc_cascading_menu_item_layout=3130;
        public static final int abc_dialog_title_material=3131;
        public static final int abc_expanded_menu_layout=3132;
        public static final int abc_list_menu_item_checkbox=3133;
        public static final int abc_list_menu_item_icon=3134;
        public static final int abc_list_menu_item_layout=3135;
        public static final int abc_list_menu_item_radio=3136;
        public static final int abc_popup_menu_header_item_layout=3137;
        public static final int abc_popup_menu_item_layout=3138;
        public static final int abc_screen_content_include=3139;
        /**
         * abc_screen_simple (3140) precedes abc_screen_simple_overlay_action_mode (3141), because
         * a name sorts before any longer name that begins with it. abc_screen_toolbar (3142)
         * follows because 's' sorts before 't'.
         */
        public static final int abc_screen_simple=3140;
        public static final int abc_screen_simple_overlay_action_mode=3141;
        public static final int abc_screen_toolbar=3142;
        public static final int abc_search_dropdown_item_icons_2line=3143;
        public static final int abc_search_view=3144;
        public static final int abc_select_dialog_material=3145;
        public static final int abc_simple_dropdown_hint=3146;
        public static final int abc_tooltip=3147;
        /**
         * Worked position: activity_cross_sale is 3148, and 3148 − 3118 = 30, so it is the 31st
         * layout entry. The activity_ entries run through activity_web_view_login at 3157.
         */
        public static final int activity_cross_sale=3148;
        public static final int activity_detalle_producto=3149;
        public static final int activity_forgot_password=3150;
        public static final int activity_mfa=3151;
        public static final int activity_my_purchases_detail=3152;
        public static final int activity_notification=3153;
        public static final int activity_sign_in=3154;
        public static final int activity_sign_up=3155;
        public static final int activity_sign_up_confirm=3156;
        public static final int activity_web_view_login=3157;
        public static final int add_to_google_wallet_button=3158;
        /**
         * The alert_dialog_ entries, 3159 to 3169, order their suffixes by character code.
         * alert_dialog_question (3165) comes before alert_dialog_question_double_cancel (3166),
         * which comes before alert_dialog_question_option (3167), because 'd' sorts before 'o'.
         */
        public static final int alert_dialog_big_tittle_message=3159;
        public static final int alert_dialog_edittext_club=3160;
        public static final int alert_dialog_help=3161;
        public static final int alert_dialog_image_message_footer=3162;
        public static final int alert_dialog_message=3163;
        public static final int alert_dialog_message_club=3164;
        public static final int alert_dialog_question=3165;
        public static final int alert_dialog_question_double_cancel=3166;
        public static final int alert_dialog_question_option=3167;
        public static final int alert_dialog_question_pase_anual=3168;
        public static final int alert_dialog_spannable_message_title=3169;
        public static final int alert_offline=3170;
        public static final int browser_actions_context_menu_page=3171;
        public static final int browser_actions_context_menu_row=3172;
        public static final int com_facebook_activity_layout=3173;
        public static final int com_facebook_login_fragment=3174;
        public static final int com_facebook_tooltip_bubble=3175;
        public static final int credit_card_spreedly_fragment=3176;
        public static final int custom_dialog=3177;
        public static final int custom_progress_dialog=3178;
        public static final int design_bottom_navigation_item=3179;
        public static final int design_bottom_sheet_dialog=3180;
        public static final int design_layout_snackbar=3181;
        public static final int design_layout_snackbar_include=3182;
        public static final int design_layout_tab_icon=3183;
        public static final int design_layout_tab_text=3184;
        public static final int design_menu_item_action_area=3185;
        public static final int design_navigation_item=3186;
        public static final int design_navigation_item_header=3187;
        public static final int design_navigation_item_separator=3188;
        public static final int design_navigation_item_subheader=3189;
        public static final int design_navigation_menu=3190;
        public static final int design_navigation_menu_item=3191;
        public static final int design_text_input_password_icon=3192;
        public static final int device_credential_handler_activity=3193;
        /**
         * The dialog_ entries run from 3194 to 3204. dialog_intro_alimentos (3200) precedes
         * dialog_intro_my_purchases (3201) because 'a' sorts before 'm'.
         */
        public static final int dialog_authentication=3194;
        public static final int dialog_busqueda=3195;
        public static final int dialog_cerrar_sesion=3196;
        public static final int dialog_continue_login=3197;
        public static final int dialog_finalizar_compra_registro=3198;
        public static final int dialog_generic=3199;
        public static final int dialog_intro_alimentos=3200;
        public static final int dialog_intro_my_purchases=3201;
        public static final int dialog_login=3202;
        public static final int dialog_my_purchases_qr=3203;
        public static final int dialog_sms_club_cinepolis=3204;
        public static final int fingerprint_dialog_container=3205;
        public static final int fingerprint_dialog_content=3206;
        public static final int fingerprint_dialog_layout=3207;
        /**
         * Worked position: fragment_carrito is 3208, and 3208 − 3118 = 90, so it is the 91st
         * layout entry. The fragment_ family runs through fragment_webview_payment_methods at
         * 3242.
         */
        public static final int fragment_carrito=3208;
        public static final int fragment_categorias=3209;
        public static final int fragment_checkin=3210;
        public static final int fragment_cinema_selection=3211;
        public static final int fragment_club_cinepolis_inicio_sesion=3212;
        public static final int fragment_club_cinepolis_login_validate_phone_number=3213;
        public static final int fragment_comentarios=3214;
        public static final int fragment_compra_alimentos_datos_usuario=3215;
        /**
         * fragment_compra_finalizada_alimentos (3216) precedes its _new variant (3217), and
         * fragment_confirmar_compra (3218) precedes its own _new variant (3219). A name always
         * sorts before any longer name it is a prefix of.
         */
        public static final int fragment_compra_finalizada_alimentos=3216;
        public static final int fragment_compra_finalizada_alimentos_new=3217;
        public static final int fragment_confirmar_compra=3218;
        public static final int fragment_confirmar_compra_new=3219;
        public static final int fragment_credit_card_spreedly=3220;
        public static final int fragment_datos_entrega=3221;
        public static final int fragment_datos_entrega_vip=3222;
        public static final int fragment_datos_tarjeta=3223;
        public static final int fragment_detalle_combo=3224;
        public static final int fragment_detalle_pedido=3225;
        public static final int fragment_detalle_pedido_mix=3226;
        public static final int fragment_detalle_producto=3227;
        public static final int fragment_extras=3228;
        public static final int fragment_food_payment_methods=3229;
        public static final int fragment_info_qa=3230;
        public static final int fragment_medio_pago=3231;
        public static final int fragment_my_purchases_detail_foods=3232;
        public static final int fragment_my_purchases_detail_tickets=3233;
        public static final int fragment_my_purchases_detail_tickets_and_foods=3234;
        public static final int fragment_pago_puntos_parcial=3235;
        public static final int fragment_payment_method_loyalty=3236;
        public static final int fragment_productos=3237;
        public static final int fragment_seleccion_funcion=3238;
        public static final int fragment_tax_invocing=3239;
        public static final int fragment_upsale_sugerencias=3240;
        public static final int fragment_webview=3241;
        public static final int fragment_webview_payment_methods=3242;
        /**
         * fragmentactivity_container is 3243, after fragment_webview_payment_methods at 3242. At
         * the ninth character, '_' (95) sorts before 'a' (97), so every fragment_ name comes
         * first.
         */
        public static final int fragmentactivity_container=3243;
        public static final int horizontal_or_sign_in_divider=3244;
        public static final int horizontal_sign_in_divider=3245;
        public static final int indicator_layout=3246;
        public static final int init_alimentos_fragment=3247;
        /**
         * Worked position: item_alimento_busqueda is 3248, and 3248 − 3118 = 130. The item_ family
         * runs to item_tamanio at 3281.
         */
        public static final int item_alimento_busqueda=3248;
        public static final int item_alimento_total=3249;
        public static final int item_boleto_datos_entrega=3250;
        public static final int item_card_confirmation_step=3251;
        public static final int item_carrito=3252;
        /**
         * item_categoria (3253), item_categoria_ingrediente (3254) and item_category (3255) show
         * both ordering rules. The shorter name comes before its extension, and "categoria" beats
         * "category" at 'i' against 'y'.
         */
        public static final int item_categoria=3253;
        public static final int item_categoria_ingrediente=3254;
        public static final int item_category=3255;
        public static final int item_cinema_alimetos=3256;
        public static final int item_cross_sale=3257;
        public static final int item_description_shopping=3258;
        public static final int item_extra=3259;
        public static final int item_extra_select=3260;
        public static final int item_food_empty_bottom=3261;
        public static final int item_food_horizontal_big=3262;
        public static final int item_food_horizontal_normal=3263;
        public static final int item_food_vertical_big=3264;
        public static final int item_food_vertical_normal=3265;
        public static final int item_foods_detail=3266;
        public static final int item_header_image_view=3267;
        public static final int item_ingrediente=3268;
        public static final int item_metodo_pago=3269;
        public static final int item_metodo_pago_parcial=3270;
        public static final int item_my_purchase=3271;
        public static final int item_my_purchases_status=3272;
        public static final int item_producto=3273;
        public static final int item_producto_combo=3274;
        public static final int item_productos_categoria=3275;
        public static final int item_purchase_confirmation=3276;
        public static final int item_simple=3277;
        public static final int item_spinner=3278;
        public static final int item_spinner_dropdown=3279;
        public static final int item_sugerido=3280;
        public static final int item_tamanio=3281;
        public static final int layout_detalle_boleto=3282;
        public static final int layout_invoice_data_purchases=3283;
        public static final int layout_item_boleto=3284;
        public static final int layout_movie_detail=3285;
        public static final int layout_movie_detail_seats=3286;
        public static final int layout_tickets_detail_purchases=3287;
        /**
         * The mcsdk_ entries take 3288 to 3302. Inside them, banner names precede full_, which
         * precede modal_, which precede sbs_ and stacked_, all by first letter.
         */
        public static final int mcsdk_iam_banner_bottom=3288;
        public static final int mcsdk_iam_banner_content=3289;
        public static final int mcsdk_iam_banner_top=3290;
        public static final int mcsdk_iam_full_body_btns=3291;
        public static final int mcsdk_iam_full_e2e_itb=3292;
        public static final int mcsdk_iam_full_e2e_tib=3293;
        public static final int mcsdk_iam_full_inset_itb=3294;
        public static final int mcsdk_iam_full_inset_tib=3295;
        public static final int mcsdk_iam_modal_body_btns=3296;
        public static final int mcsdk_iam_modal_e2e_itb=3297;
        public static final int mcsdk_iam_modal_e2e_tib=3298;
        public static final int mcsdk_iam_modal_inset_itb=3299;
        public static final int mcsdk_iam_modal_inset_tib=3300;
        public static final int mcsdk_iam_sbs_button=3301;
        public static final int mcsdk_iam_stacked_button=3302;
        public static final int menu_carrito=3303;
        public static final int messenger_button_send_blue_large=3304;
        public static final int messenger_button_send_blue_round=3305;
        public static final int messenger_button_send_blue_small=3306;
        public static final int messenger_button_send_white_large=3307;
        public static final int messenger_button_send_white_round=3308;
        public static final int messenger_button_send_white_small=3309;
        public static final int month_year_datepicker=3310;
        public static final int mtrl_layout_snackbar=3311;
        public static final int mtrl_layout_snackbar_include=3312;
        /**
         * Worked position: notification_action is 3313, and 3313 − 3118 = 195. The notification_
         * family runs to notification_template_part_time at 3328.
         */
        public static final int notification_action=3313;
        public static final int notification_action_tombstone=3314;
        public static final int notification_media_action=3315;
        public static final int notification_media_cancel_action=3316;
        public static final int notification_template_big_media=3317;
        public static final int notification_template_big_media_custom=3318;
        public static final int notification_template_big_media_narrow=3319;
        public static final int notification_template_big_media_narrow_custom=3320;
        public static final int notification_template_custom_big=3321;
        public static final int notification_template_icon_group=3322;
        public static final int notification_template_lines=3323;
        public static final int notification_template_lines_media=3324;
        public static final int notification_template_media=3325;
        public static final int notification_template_media_custom=3326;
        public static final int notification_template_part_chronometer=3327;
        public static final int notification_template_part_time=3328;
        public static final int render_type_default=3329;
        public static final int render_type_text=3330;
        public static final int select_dialog_item_material=3331;
        public static final int select_dialog_multichoice_material=3332;
        public static final int select_dialog_singlechoice_material=3333;
        public static final int slider_layout=3334;
        public static final int support_simple_spinner_dropdown_item=3335;
        /**
         * tooltip, 3336, is the highest layout value. menu.menu_finalizar_compra takes the next
         * number, 3337.
         */
        public static final int tooltip=3336;
    }


    /**
     * Two constants, 3337 and 3338, which sit between layout's last value (3336) and string's
     * lowest (3339). The numbering stays unbroken from integer at 3100 through to string at 3425.
     */
    public static final class menu {
        public static final int menu_finalizar_compra=3337;
        public static final int menu_productos=3338;
    }


    /**
     * Holds 333 constants. The first 188 run from 1996 to 2183 in name order, starting with the
     * capitalized names. The numbering begins one above drawable's last value, 1995, and the
     * class's highest value is 2328.
     */
    public static final class id {
        /**
         * Capitalized names come first because every capital has a lower code than any lowercase
         * letter. The sixteen of them take 1996 to 2011, ending with ZoomOutSlide, and accelerate
         * follows at 2012.
         */
        public static final int Accordion=1996;
        public static final int Background2Foreground=1997;
        public static final int CubeIn=1998;
        public static final int Default=1999;
        public static final int DepthPage=2000;
        public static final int Fade=2001;
        public static final int FlipHorizontal=2002;
        public static final int FlipPage=2003;
        public static final int Foreground2Background=2004;
        public static final int RotateDown=2005;
        public static final int RotateUp=2006;
        public static final int Stack=2007;
        public static final int Tablet=2008;
        public static final int ZoomIn=2009;
        public static final int ZoomOut=2010;
        public static final int ZoomOutSlide=2011;
        public static final int accelerate=2012;
        public static final int accelerateDecelerate=2013;
        public static final int acceptButton=2014;
        public static final int accept_button=2015;
        public static final int accessibility_action_clickable_span=2016;
        /**
         * The accessibility_custom_action_ suffixes sort as text, not as numbers. _0 is 2017, _1
         * is 2018, then _10 through _19 take 2019 to 2028 before _2 at 2029. A lookup by the
         * number in the name cannot use arithmetic on the suffix.
         */
        public static final int accessibility_custom_action_0=2017;
        public static final int accessibility_custom_action_1=2018;
        public static final int accessibility_custom_action_10=2019;
        public static final int accessibility_custom_action_11=2020;
        public static final int accessibility_custom_action_12=2021;
        public static final int accessibility_custom_action_13=2022;
        public static final int accessibility_custom_action_14=2023;
        public static final int accessibility_custom_action_15=2024;
        public static final int accessibility_custom_action_16=2025;
        public static final int accessibility_custom_action_17=2026;
        public static final int accessibility_custom_action_18=2027;
        public static final int accessibility_custom_action_19=2028;
        /**
         * accessibility_custom_action_2, 2029, follows _19 (2028) for the reason above. Likewise
         * _3 is 2040, after _29 at 2039, and _4 is 2043, after _31 at 2042.
         */
        public static final int accessibility_custom_action_2=2029;
        public static final int accessibility_custom_action_20=2030;
        public static final int accessibility_custom_action_21=2031;
        public static final int accessibility_custom_action_22=2032;
        public static final int accessibility_custom_action_23=2033;
        public static final int accessibility_custom_action_24=2034;
        public static final int accessibility_custom_action_25=2035;
        public static final int accessibility_custom_action_26=2036;
        public static final int accessibility_custom_action_27=2037;
        public static final int accessibility_custom_action_28=2038;
        public static final int accessibility_custom_action_29=2039;
        public static final int accessibility_custom_action_3=2040;
        public static final int accessibility_custom_action_30=2041;
        public static final int accessibility_custom_action_31=2042;
        public static final int accessibility_custom_action_4=2043;
        public static final int accessibility_custom_action_5=2044;
        public static final int accessibility_custom_action_6=2045;
        public static final int accessibility_custom_action_7=2046;
        public static final int accessibility_custom_action_8=2047;
        public static final int accessibility_custom_action_9=2048;
        public static final int action0=2049;
        public static final int action_bar=2050;
        public static final int action_bar_activity_content=2051;
        public static final int action_bar_container=2052;
        public static final int action_bar_root=2053;
        public static final int action_bar_spinner=2054;
        public static final int action_bar_subtitle=2055;
        public static final int action_bar_title=2056;
        public static final int action_container=2057;
        public static final int action_context_bar=2058;
        public static final int action_divider=2059;
        public static final int action_image=2060;
        public static final int action_menu_divider=2061;
        public static final int action_menu_presenter=2062;
        public static final int action_mode_bar=2063;
        public static final int action_mode_bar_stub=2064;
        public static final int action_mode_close_button=2065;
        public static final int action_text=2066;
        public static final int actions=2067;
        public static final int activity_chooser_view_content=2068;
        /**
         * add is 2069 here, while string.add is 3389. The two are separate fields in separate
         * classes, so code must name the class to get the intended value.
         */
        public static final int add=2069;
        public static final int adjust_height=2070;
        public static final int adjust_width=2071;
        public static final int alertTitle=2072;
        public static final int alignBounds=2073;
        public static final int alignMargins=2074;
        public static final int all=2075;
        public static final int always=2076;
        public static final int animation_view=2077;
        public static final int anticipate=2078;
        public static final int anticipateOvershoot=2079;
        public static final int appbar=2080;
        public static final int appbarCinemas=2081;
        public static final int asiento_layout=2082;
        public static final int async=2083;
        public static final int authentication_accept=2084;
        public static final int authentication_cancel=2085;
        public static final int authentication_email=2086;
        public static final int authentication_loading=2087;
        public static final int authentication_password=2088;
        public static final int authentication_title=2089;
        public static final int auto=2090;
        public static final int automatic=2091;
        public static final int badge_icon_button=2092;
        public static final int badge_textView=2093;
        /**
         * bank_cards_layout (2094) and barrier (2095) come before base_status_bar (2096) by their
         * third letter. beginning (2097) then follows because 'e' sorts after 'a'.
         */
        public static final int bank_cards_layout=2094;
        public static final int barrier=2095;
        public static final int base_status_bar=2096;
        public static final int beginning=2097;
        public static final int bg_horizontal_big=2098;
        public static final int bg_horizontal_normal=2099;
        public static final int bg_image_card=2100;
        public static final int bg_vertical_big=2101;
        public static final int bg_vertical_normal=2102;
        public static final int billing_detail_container=2103;
        public static final int billing_layout=2104;
        public static final int billing_radio_group=2105;
        public static final int blocking=2106;
        public static final int booking_fee_content=2107;
        public static final int booking_fee_value=2108;
        public static final int bottom=2109;
        public static final int bounce=2110;
        /**
         * The box_ entries run from 2111 through box_tradicional at 2149. box_canasta (2119)
         * precedes box_canasta_1 to box_canasta_4 (2120 to 2123) because a name sorts before its
         * extensions.
         */
        public static final int box_action=2111;
        public static final int box_actions=2112;
        public static final int box_address=2113;
        public static final int box_alert_nothing=2114;
        public static final int box_alert_order=2115;
        public static final int box_atmosfera=2116;
        public static final int box_boleto=2117;
        public static final int box_boletos=2118;
        public static final int box_canasta=2119;
        public static final int box_canasta_1=2120;
        public static final int box_canasta_2=2121;
        public static final int box_canasta_3=2122;
        public static final int box_canasta_4=2123;
        public static final int box_categoria=2124;
        public static final int box_costa_rica=2125;
        public static final int box_count=2126;
        public static final int box_data_cinema=2127;
        public static final int box_details=2128;
        public static final int box_digito_verificador=2129;
        public static final int box_document=2130;
        public static final int box_email=2131;
        public static final int box_fiscal=2132;
        public static final int box_header_boletos=2133;
        public static final int box_header_carrito_boletos=2134;
        public static final int box_ico=2135;
        public static final int box_info=2136;
        public static final int box_ingrediente=2137;
        public static final int box_instructions=2138;
        public static final int box_list_info=2139;
        public static final int box_panama=2140;
        public static final int box_razon_social=2141;
        public static final int box_ruc=2142;
        public static final int box_service=2143;
        public static final int box_size_item=2144;
        public static final int box_subtotal=2145;
        public static final int box_tax=2146;
        public static final int box_tickets=2147;
        public static final int box_tracker=2148;
        public static final int box_tradicional=2149;
        public static final int browser_actions_header_text=2150;
        public static final int browser_actions_menu_item_icon=2151;
        public static final int browser_actions_menu_item_text=2152;
        public static final int browser_actions_menu_items=2153;
        public static final int browser_actions_menu_view=2154;
        /**
         * Worked position: btn_add_google_wallet is 2155, and 2155 − 1996 = 159, so it is the
         * 160th id entry. The btn_ entries of the first run end at btn_siguiente, 2183.
         */
        public static final int btn_add_google_wallet=2155;
        public static final int btn_add_suggestion=2156;
        public static final int btn_agregar=2157;
        public static final int btn_agregar_extras=2158;
        public static final int btn_aun_no=2159;
        public static final int btn_cambiar=2160;
        public static final int btn_camera=2161;
        public static final int btn_cancel=2162;
        public static final int btn_close=2163;
        public static final int btn_continuar=2164;
        public static final int btn_continue_step_two=2165;
        public static final int btn_cvv=2166;
        public static final int btn_en_cine=2167;
        public static final int btn_facebook=2168;
        public static final int btn_finish_purchase=2169;
        public static final int btn_google=2170;
        public static final int btn_google_wallet=2171;
        public static final int btn_log_in=2172;
        public static final int btn_log_out=2173;
        public static final int btn_login=2174;
        public static final int btn_next=2175;
        public static final int btn_no_thanks=2176;
        public static final int btn_open=2177;
        public static final int btn_previous=2178;
        public static final int btn_realizar_compra=2179;
        public static final int btn_recuperar_pin=2180;
        public static final int btn_registrarme=2181;
        public static final int btn_send_code=2182;
        /**
         * btn_siguiente, 2183, ends the first run of ids, and the second run begins at 2184 with
         * boxInstructions.
         */
        public static final int btn_siguiente=2183;
        /**
         * The ids below, bound by the food screens, follow btn_siguiente from 2184 in name order.
         */
        public static final int boxInstructions=2184;
        /**
         * box_alert_order_new is 2185, while box_alert_order in the first run is 2115. Related
         * names across the two runs are not neighbours in value, so the number of one says nothing
         * about the other.
         */
        public static final int box_alert_order_new=2185;
        public static final int box_function=2186;
        public static final int btn_atras_usuario=2187;
        public static final int btn_finish_purchase_compra_finalizada=2188;
        public static final int btn_invoicing_compra_finalizada_new=2189;
        /**
         * cinema_id is 2190 and tv_cinema_id further down is 2272. Names that differ only by a
         * prefix are unrelated constants with unrelated values.
         */
        public static final int cinema_id=2190;
        public static final int cinema_label=2191;
        public static final int cinema_name=2192;
        public static final int cinema_name_detail=2193;
        public static final int cl_billing_detail=2194;
        public static final int cl_main_content_purchases=2195;
        public static final int cl_show_detail=2196;
        public static final int contenedor=2197;
        public static final int et_apellidos=2198;
        public static final int et_email=2199;
        public static final int et_fiscal_name=2200;
        public static final int et_nit_number=2201;
        public static final int et_nombre=2202;
        public static final int et_phone=2203;
        public static final int et_tarjeta_club_cinepolis=2204;
        /**
         * imgAnimation (2205) and imgBtnWallet (2206) come before img_divider (2207), because 'A'
         * (65) and 'B' (66) both sort before '_' (95).
         */
        public static final int imgAnimation=2205;
        public static final int imgBtnWallet=2206;
        public static final int img_divider=2207;
        public static final int img_google_wallet_purchase_details=2208;
        public static final int img_qr_pedido=2209;
        public static final int img_show_billing_detail=2210;
        public static final int img_show_details=2211;
        public static final int invoice_data_content=2212;
        public static final int invoice_gt_text=2213;
        public static final int ivPayImageButton=2214;
        public static final int ivPayment=2215;
        public static final int iv_help_invoicing=2216;
        public static final int iv_icon_expand_detail=2217;
        public static final int iv_icon_expand_detail_invoice=2218;
        public static final int iv_logo_cc=2219;
        public static final int iv_payment_method=2220;
        public static final int iv_payment_method_icon=2221;
        public static final int iv_poster=2222;
        public static final int iv_poster_movie_compraFinalizada=2223;
        public static final int iv_poster_movie_detail=2224;
        public static final int iv_qr_purchases_detail=2225;
        public static final int iv_traditional=2226;
        public static final int label_detail_invoice=2227;
        public static final int label_payment_method=2228;
        public static final int label_service_charge=2229;
        public static final int label_subtotal=2230;
        public static final int label_total_points=2231;
        public static final int layout_billing=2232;
        /**
         * lbBoletos (2233) precedes lblValidateDateOrder (2234), because 'B' sorts before 'l'.
         * That in turn precedes lbl_club_cinepolis (2235), because 'V' sorts before '_'.
         */
        public static final int lbBoletos=2233;
        public static final int lblValidateDateOrder=2234;
        public static final int lbl_club_cinepolis=2235;
        public static final int lbl_screen_detail=2236;
        public static final int lbl_service_charge=2237;
        public static final int lbl_subtotal=2238;
        public static final int ll_booking_fee_mc=2239;
        public static final int ll_box_boleto=2240;
        public static final int ll_invoice_layout=2241;
        public static final int movie_name=2242;
        public static final int order_tracket_content=2243;
        public static final int payment_method=2244;
        public static final int qr_img_purchases_detail=2245;
        public static final int rg_billing=2246;
        public static final int rl_data_save=2247;
        public static final int rl_view_detail=2248;
        public static final int rv_details_foods_pedidos=2249;
        public static final int rv_foods_data=2250;
        public static final int rv_status_purchases=2251;
        public static final int screen_detail=2252;
        public static final int seats_detail=2253;
        public static final int service_charge=2254;
        public static final int sfl_detail_content=2255;
        public static final int show_time_detail=2256;
        public static final int subtotal_purchases=2257;
        public static final int switch_guardar_datos_alimentos=2258;
        public static final int switch_tyc_alimentos=2259;
        public static final int total_points=2260;
        public static final int total_purchases=2261;
        public static final int transaction_number=2262;
        public static final int transaction_number_qr=2263;
        /**
         * tvAsientosLabel through tvValidateDateOrder (2264 to 2268) come before every tv_ name,
         * starting at 2269, because each capital sorts before '_'.
         */
        public static final int tvAsientosLabel=2264;
        public static final int tvHelpCineticket=2265;
        public static final int tvPurchaseInstructions=2266;
        public static final int tvSalaLabel=2267;
        public static final int tvValidateDateOrder=2268;
        public static final int tv_alert_order_new_alert=2269;
        public static final int tv_atmosfera_cinema=2270;
        public static final int tv_booking_fee_message=2271;
        public static final int tv_cinema_id=2272;
        public static final int tv_cinema_id_compra_finalizada_value=2273;
        public static final int tv_cinema_name=2274;
        public static final int tv_cinepolis_club=2275;
        public static final int tv_code_pedido=2276;
        public static final int tv_code_qr=2277;
        public static final int tv_date_time=2278;
        public static final int tv_date_time_detail=2279;
        public static final int tv_expan_details=2280;
        public static final int tv_format_name=2281;
        public static final int tv_help_cineticket=2282;
        public static final int tv_label_booking_id=2283;
        public static final int tv_label_detail=2284;
        public static final int tv_label_payment_method=2285;
        public static final int tv_label_points=2286;
        public static final int tv_label_screen_detail=2287;
        public static final int tv_label_seats_detail=2288;
        public static final int tv_label_service_charge=2289;
        public static final int tv_label_subtotal=2290;
        public static final int tv_label_tickets_detail=2291;
        public static final int tv_movie_name=2292;
        public static final int tv_movie_name_qr_detail=2293;
        public static final int tv_my_purchases_cinema_name=2294;
        public static final int tv_payment_method=2295;
        public static final int tv_payment_method_compra_finalizada_value=2296;
        public static final int tv_pelicula=2297;
        public static final int tv_puntos_cinepolis=2298;
        public static final int tv_purchases_reservation_qr=2299;
        public static final int tv_qr_description_reserva=2300;
        public static final int tv_qr_transaction_number=2301;
        public static final int tv_screen=2302;
        public static final int tv_screen_detail=2303;
        public static final int tv_seats_data=2304;
        public static final int tv_seats_detail=2305;
        public static final int tv_seats_detail_lbl=2306;
        public static final int tv_seats_label=2307;
        public static final int tv_service_charge=2308;
        public static final int tv_service_charge_value_compra_finalizada=2309;
        public static final int tv_show_billing_details=2310;
        public static final int tv_show_details=2311;
        public static final int tv_show_time=2312;
        public static final int tv_showtime_detail=2313;
        public static final int tv_subtotal_purchases=2314;
        public static final int tv_subtotal_value_compra_finalizada=2315;
        public static final int tv_termsandconditions_alimentos=2316;
        public static final int tv_tickets_detail=2317;
        public static final int tv_tickets_detail_lbl=2318;
        public static final int tv_tickets_label=2319;
        public static final int tv_ticketstype=2320;
        public static final int tv_total_points=2321;
        public static final int tv_total_purchases=2322;
        public static final int tv_total_val_compra_finalizada=2323;
        public static final int tv_totalprice=2324;
        public static final int tv_tradicional_cinema=2325;
        public static final int tv_transaction_compra_finalizada_value=2326;
        public static final int tv_transaction_number=2327;
        /**
         * txtValidateDateOrder, 2328, is the highest id. It sorts after every tv_ name because 'x'
         * follows 'v' at the second letter.
         */
        public static final int txtValidateDateOrder=2328;
    }


    /**
     * Holds 352 constants from 1148 to 1499, in name order, each one above the last, so an entry's
     * position is its value minus 1148. The numbering starts one above color's last value, 1147.
     */
    public static final class dimen {

        /**
         * abc_action_bar_content_inset_material, 1148, is position 0.
         * abc_action_bar_content_inset_with_nav follows at 1149 because 'm' sorts before 'w'.
         */
        public static final int abc_action_bar_content_inset_material = 1148;

        public static final int abc_action_bar_content_inset_with_nav = 1149;

        public static final int abc_action_bar_default_height_material = 1150;

        public static final int abc_action_bar_default_padding_end_material = 1151;

        public static final int abc_action_bar_default_padding_material = 1152;

        public static final int abc_action_bar_default_padding_start_material = 1153;

        public static final int abc_action_bar_elevation_material = 1154;

        public static final int abc_action_bar_icon_vertical_padding_material = 1155;

        public static final int abc_action_bar_navigation_padding_start_material = 1156;

        public static final int abc_action_bar_overflow_padding_end_material = 1157;

        public static final int abc_action_bar_overflow_padding_start_material = 1158;

        public static final int abc_action_bar_progress_bar_size = 1159;

        public static final int abc_action_bar_stacked_max_height = 1160;

        public static final int abc_action_bar_stacked_tab_max_width = 1161;

        public static final int abc_action_bar_subtitle_bottom_margin_material = 1162;

        public static final int abc_action_bar_subtitle_top_margin_material = 1163;

        public static final int abc_action_button_min_height_material = 1164;

        public static final int abc_action_button_min_width_material = 1165;

        public static final int abc_action_button_min_width_overflow_material = 1166;

        public static final int abc_alert_dialog_button_bar_height = 1167;

        public static final int abc_alert_dialog_button_dimen = 1168;

        public static final int abc_button_inset_horizontal_material = 1169;

        public static final int abc_button_inset_vertical_material = 1170;

        public static final int abc_button_padding_horizontal_material = 1171;

        public static final int abc_button_padding_vertical_material = 1172;

        public static final int abc_cascading_menus_min_smallest_width = 1173;

        public static final int abc_config_prefDialogWidth = 1174;

        public static final int abc_control_corner_material = 1175;

        public static final int abc_control_inset_material = 1176;

        public static final int abc_control_padding_material = 1177;

        public static final int abc_dialog_corner_radius_material = 1178;

        public static final int abc_dialog_fixed_height_major = 1179;

        public static final int abc_dialog_fixed_height_minor = 1180;

        public static final int abc_dialog_fixed_width_major = 1181;

        public static final int abc_dialog_fixed_width_minor = 1182;

        public static final int abc_dialog_list_padding_bottom_no_buttons = 1183;

        public static final int abc_dialog_list_padding_top_no_title = 1184;

        public static final int abc_dialog_list_padding_vertical_material = 1185;

        public static final int abc_dialog_min_width_major = 1186;

        public static final int abc_dialog_min_width_minor = 1187;

        public static final int abc_dialog_padding_material = 1188;

        public static final int abc_dialog_padding_top_material = 1189;

        public static final int abc_dialog_title_divider_material = 1190;

        public static final int abc_disabled_alpha_material_dark = 1191;

        public static final int abc_disabled_alpha_material_light = 1192;

        public static final int abc_dropdownitem_icon_width = 1193;

        public static final int abc_dropdownitem_text_padding_left = 1194;

        public static final int abc_dropdownitem_text_padding_right = 1195;

        public static final int abc_edit_text_inset_bottom_material = 1196;

        public static final int abc_edit_text_inset_horizontal_material = 1197;

        public static final int abc_edit_text_inset_top_material = 1198;

        public static final int abc_floating_window_z = 1199;

        public static final int abc_list_item_height_large_material = 1200;

        public static final int abc_list_item_height_material = 1201;

        public static final int abc_list_item_height_small_material = 1202;

        public static final int abc_list_item_padding_horizontal_material = 1203;

        public static final int abc_panel_menu_list_width = 1204;

        public static final int abc_progress_bar_height_material = 1205;

        public static final int abc_search_view_preferred_height = 1206;

        public static final int abc_search_view_preferred_width = 1207;

        public static final int abc_search_view_text_min_width = 1208;

        public static final int abc_seekbar_track_background_height_material = 1209;

        public static final int abc_seekbar_track_progress_height_material = 1210;

        public static final int abc_select_dialog_padding_start_material = 1211;

        public static final int abc_star_big = 1212;

        public static final int abc_star_medium = 1213;

        public static final int abc_star_small = 1214;

        public static final int abc_switch_padding = 1215;

        /**
         * Worked position: abc_text_size_body_1_material is 1216, and 1216 − 1148 = 68, so it is
         * the 69th dimen entry. The abc_text_size_ names run to
         * abc_text_size_title_material_toolbar at 1233.
         */
        public static final int abc_text_size_body_1_material = 1216;

        public static final int abc_text_size_body_2_material = 1217;

        public static final int abc_text_size_button_material = 1218;

        public static final int abc_text_size_caption_material = 1219;

        public static final int abc_text_size_display_1_material = 1220;

        public static final int abc_text_size_display_2_material = 1221;

        public static final int abc_text_size_display_3_material = 1222;

        public static final int abc_text_size_display_4_material = 1223;

        public static final int abc_text_size_headline_material = 1224;

        public static final int abc_text_size_large_material = 1225;

        public static final int abc_text_size_medium_material = 1226;

        public static final int abc_text_size_menu_header_material = 1227;

        public static final int abc_text_size_menu_material = 1228;

        public static final int abc_text_size_small_material = 1229;

        public static final int abc_text_size_subhead_material = 1230;

        public static final int abc_text_size_subtitle_material_toolbar = 1231;

        public static final int abc_text_size_title_material = 1232;

        public static final int abc_text_size_title_material_toolbar = 1233;

        public static final int browser_actions_context_menu_max_width = 1234;

        public static final int browser_actions_context_menu_min_padding = 1235;

        public static final int cardview_compat_inset_shadow = 1236;

        public static final int cardview_default_elevation = 1237;

        public static final int cardview_default_radius = 1238;

        /**
         * The com_facebook_ dimen entries span 1239 to 1257. likeboxcountview precedes likeview
         * because 'b' sorts before 'v' after the common "like".
         */
        public static final int com_facebook_likeboxcountview_border_radius = 1239;

        public static final int com_facebook_likeboxcountview_border_width = 1240;

        public static final int com_facebook_likeboxcountview_caret_height = 1241;

        public static final int com_facebook_likeboxcountview_caret_width = 1242;

        public static final int com_facebook_likeboxcountview_text_padding = 1243;

        public static final int com_facebook_likeboxcountview_text_size = 1244;

        public static final int com_facebook_likeview_edge_padding = 1245;

        public static final int com_facebook_likeview_internal_padding = 1246;

        public static final int com_facebook_likeview_text_size = 1247;

        public static final int com_facebook_profilepictureview_preset_size_large = 1248;

        public static final int com_facebook_profilepictureview_preset_size_normal = 1249;

        public static final int com_facebook_profilepictureview_preset_size_small = 1250;

        public static final int com_facebook_share_button_compound_drawable_padding = 1251;

        public static final int com_facebook_share_button_padding_bottom = 1252;

        public static final int com_facebook_share_button_padding_left = 1253;

        public static final int com_facebook_share_button_padding_right = 1254;

        public static final int com_facebook_share_button_padding_top = 1255;

        public static final int com_facebook_share_button_text_size = 1256;

        public static final int com_facebook_tooltip_horizontal_padding = 1257;

        public static final int compat_button_inset_horizontal_material = 1258;

        public static final int compat_button_inset_vertical_material = 1259;

        public static final int compat_button_padding_horizontal_material = 1260;

        public static final int compat_button_padding_vertical_material = 1261;

        public static final int compat_control_corner_material = 1262;

        public static final int compat_notification_large_icon_max_height = 1263;

        public static final int compat_notification_large_icon_max_width = 1264;

        /**
         * default_gap, 1265, sits between the compat_ entries (ending 1264) and the design_
         * entries (starting 1266), by its first letters.
         */
        public static final int default_gap = 1265;

        public static final int design_appbar_elevation = 1266;

        public static final int design_bottom_navigation_active_item_max_width = 1267;

        public static final int design_bottom_navigation_active_item_min_width = 1268;

        public static final int design_bottom_navigation_active_text_size = 1269;

        public static final int design_bottom_navigation_elevation = 1270;

        public static final int design_bottom_navigation_height = 1271;

        public static final int design_bottom_navigation_icon_size = 1272;

        public static final int design_bottom_navigation_item_max_width = 1273;

        public static final int design_bottom_navigation_item_min_width = 1274;

        public static final int design_bottom_navigation_margin = 1275;

        public static final int design_bottom_navigation_shadow_height = 1276;

        public static final int design_bottom_navigation_text_size = 1277;

        public static final int design_bottom_sheet_modal_elevation = 1278;

        public static final int design_bottom_sheet_peek_height_min = 1279;

        public static final int design_fab_border_width = 1280;

        public static final int design_fab_elevation = 1281;

        public static final int design_fab_image_size = 1282;

        public static final int design_fab_size_mini = 1283;

        public static final int design_fab_size_normal = 1284;

        public static final int design_fab_translation_z_hovered_focused = 1285;

        public static final int design_fab_translation_z_pressed = 1286;

        public static final int design_navigation_elevation = 1287;

        public static final int design_navigation_icon_padding = 1288;

        public static final int design_navigation_icon_size = 1289;

        public static final int design_navigation_item_horizontal_padding = 1290;

        public static final int design_navigation_item_icon_padding = 1291;

        public static final int design_navigation_max_width = 1292;

        public static final int design_navigation_padding_bottom = 1293;

        public static final int design_navigation_separator_vertical_padding = 1294;

        public static final int design_snackbar_action_inline_max_width = 1295;

        public static final int design_snackbar_background_corner_radius = 1296;

        public static final int design_snackbar_elevation = 1297;

        public static final int design_snackbar_extra_spacing_horizontal = 1298;

        public static final int design_snackbar_max_width = 1299;

        public static final int design_snackbar_min_width = 1300;

        public static final int design_snackbar_padding_horizontal = 1301;

        public static final int design_snackbar_padding_vertical = 1302;

        public static final int design_snackbar_padding_vertical_2lines = 1303;

        public static final int design_snackbar_text_size = 1304;

        public static final int design_tab_max_width = 1305;

        public static final int design_tab_scrollable_min_width = 1306;

        public static final int design_tab_text_size = 1307;

        public static final int design_tab_text_size_2line = 1308;

        /**
         * design_textinput_caption_translate_y, 1309, closes the design_ entries.
         * dialog_fixed_height_major follows at 1310 because 'i' sorts after 'e'.
         */
        public static final int design_textinput_caption_translate_y = 1309;

        public static final int dialog_fixed_height_major = 1310;

        public static final int dialog_fixed_height_minor = 1311;

        public static final int dialog_fixed_width_major = 1312;

        public static final int dialog_fixed_width_minor = 1313;

        public static final int disabled_alpha_material_dark = 1314;

        public static final int disabled_alpha_material_light = 1315;

        public static final int error_label_spacing = 1316;

        public static final int fastscroll_default_thickness = 1317;

        public static final int fastscroll_margin = 1318;

        public static final int fastscroll_minimum_range = 1319;

        public static final int fingerprint_icon_size = 1320;

        public static final int floating_label_bottom_spacing = 1321;

        public static final int floating_label_inside_spacing = 1322;

        public static final int floating_label_top_spacing = 1323;

        public static final int highlight_alpha_material_colored = 1324;

        public static final int highlight_alpha_material_dark = 1325;

        public static final int highlight_alpha_material_light = 1326;

        public static final int hint_alpha_material_dark = 1327;

        public static final int hint_alpha_material_light = 1328;

        public static final int hint_pressed_alpha_material_dark = 1329;

        public static final int hint_pressed_alpha_material_light = 1330;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 1331;

        public static final int item_touch_helper_swipe_escape_max_velocity = 1332;

        public static final int item_touch_helper_swipe_escape_velocity = 1333;

        public static final int label_text_size = 1334;

        /**
         * Worked position: mcsdk_border_width_large is 1335, and 1335 − 1148 = 187. The mcsdk_
         * entries run from here to mcsdk_iam_modal_title_font_small at 1408, which is 74 values.
         */
        public static final int mcsdk_border_width_large = 1335;

        public static final int mcsdk_border_width_medium = 1336;

        public static final int mcsdk_border_width_small = 1337;

        public static final int mcsdk_button_group_horizontal_divider = 1338;

        public static final int mcsdk_button_group_vertical_divider = 1339;

        public static final int mcsdk_corner_radius_large = 1340;

        public static final int mcsdk_corner_radius_medium = 1341;

        public static final int mcsdk_corner_radius_small = 1342;

        public static final int mcsdk_iam_banner_body_font_large = 1343;

        public static final int mcsdk_iam_banner_body_font_medium = 1344;

        public static final int mcsdk_iam_banner_body_font_small = 1345;

        public static final int mcsdk_iam_banner_btn_font_large = 1346;

        public static final int mcsdk_iam_banner_btn_font_medium = 1347;

        public static final int mcsdk_iam_banner_btn_font_small = 1348;

        public static final int mcsdk_iam_banner_closebtn_height = 1349;

        public static final int mcsdk_iam_banner_closebtn_hitbox_increase = 1350;

        public static final int mcsdk_iam_banner_closebtn_padding_end = 1351;

        public static final int mcsdk_iam_banner_closebtn_padding_top = 1352;

        public static final int mcsdk_iam_banner_closebtn_width = 1353;

        public static final int mcsdk_iam_banner_content_padding_bottom = 1354;

        public static final int mcsdk_iam_banner_content_padding_end = 1355;

        public static final int mcsdk_iam_banner_content_padding_start = 1356;

        public static final int mcsdk_iam_banner_content_padding_top = 1357;

        public static final int mcsdk_iam_banner_cta_margin_end = 1358;

        public static final int mcsdk_iam_banner_cta_margin_start = 1359;

        public static final int mcsdk_iam_banner_cta_margin_top = 1360;

        public static final int mcsdk_iam_banner_max_content_width = 1361;

        public static final int mcsdk_iam_banner_media_margin_start = 1362;

        public static final int mcsdk_iam_banner_media_margin_top = 1363;

        public static final int mcsdk_iam_banner_media_size = 1364;

        public static final int mcsdk_iam_banner_text_margin_end = 1365;

        public static final int mcsdk_iam_banner_text_margin_start = 1366;

        public static final int mcsdk_iam_banner_text_margin_top = 1367;

        public static final int mcsdk_iam_banner_title_font_large = 1368;

        public static final int mcsdk_iam_banner_title_font_small = 1369;

        public static final int mcsdk_iam_banner_window_padding = 1370;

        /**
         * The mcsdk_iam_fs_ entries, 1371 to 1388, fall between the banner_ and modal_ groups
         * because 'f' sorts between 'b' and 'm'.
         */
        public static final int mcsdk_iam_fs_body_font_large = 1371;

        public static final int mcsdk_iam_fs_body_font_medium = 1372;

        public static final int mcsdk_iam_fs_body_font_small = 1373;

        public static final int mcsdk_iam_fs_btn_font_large = 1374;

        public static final int mcsdk_iam_fs_btn_font_medium = 1375;

        public static final int mcsdk_iam_fs_btn_font_small = 1376;

        public static final int mcsdk_iam_fs_closebtn_height = 1377;

        public static final int mcsdk_iam_fs_closebtn_hitbox_increase = 1378;

        public static final int mcsdk_iam_fs_closebtn_padding_end = 1379;

        public static final int mcsdk_iam_fs_closebtn_padding_top = 1380;

        public static final int mcsdk_iam_fs_closebtn_width = 1381;

        public static final int mcsdk_iam_fs_content_inset = 1382;

        public static final int mcsdk_iam_fs_content_padding_between = 1383;

        public static final int mcsdk_iam_fs_content_padding_end = 1384;

        public static final int mcsdk_iam_fs_content_padding_start = 1385;

        public static final int mcsdk_iam_fs_max_content_width = 1386;

        public static final int mcsdk_iam_fs_title_font_large = 1387;

        public static final int mcsdk_iam_fs_title_font_small = 1388;

        public static final int mcsdk_iam_modal_body_font_large = 1389;

        public static final int mcsdk_iam_modal_body_font_medium = 1390;

        public static final int mcsdk_iam_modal_body_font_small = 1391;

        public static final int mcsdk_iam_modal_btn_font_large = 1392;

        public static final int mcsdk_iam_modal_btn_font_medium = 1393;

        public static final int mcsdk_iam_modal_btn_font_small = 1394;

        public static final int mcsdk_iam_modal_closebtn_height = 1395;

        public static final int mcsdk_iam_modal_closebtn_hitbox_increase = 1396;

        public static final int mcsdk_iam_modal_closebtn_padding_end = 1397;

        public static final int mcsdk_iam_modal_closebtn_padding_top = 1398;

        public static final int mcsdk_iam_modal_closebtn_width = 1399;

        public static final int mcsdk_iam_modal_content_inset = 1400;

        public static final int mcsdk_iam_modal_content_padding_between = 1401;

        public static final int mcsdk_iam_modal_content_padding_end = 1402;

        public static final int mcsdk_iam_modal_content_padding_start = 1403;

        public static final int mcsdk_iam_modal_max_content_width = 1404;

        public static final int mcsdk_iam_modal_screen_horizontal_padding = 1405;

        public static final int mcsdk_iam_modal_screen_vertical_padding = 1406;

        public static final int mcsdk_iam_modal_title_font_large = 1407;

        public static final int mcsdk_iam_modal_title_font_small = 1408;

        public static final int micro_text_size = 1409;

        public static final int min_content_height = 1410;

        /**
         * mtrl_bottomappbar_fabOffsetEndMode, 1411, precedes mtrl_bottomappbar_fab_cradle_margin
         * (1412), because 'O' (79) sorts before '_' (95).
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 1411;

        public static final int mtrl_bottomappbar_fab_cradle_margin = 1412;

        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 1413;

        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 1414;

        public static final int mtrl_bottomappbar_height = 1415;

        public static final int mtrl_btn_corner_radius = 1416;

        public static final int mtrl_btn_dialog_btn_min_width = 1417;

        public static final int mtrl_btn_disabled_elevation = 1418;

        public static final int mtrl_btn_disabled_z = 1419;

        public static final int mtrl_btn_elevation = 1420;

        public static final int mtrl_btn_focused_z = 1421;

        public static final int mtrl_btn_hovered_z = 1422;

        public static final int mtrl_btn_icon_btn_padding_left = 1423;

        public static final int mtrl_btn_icon_padding = 1424;

        public static final int mtrl_btn_inset = 1425;

        public static final int mtrl_btn_letter_spacing = 1426;

        public static final int mtrl_btn_padding_bottom = 1427;

        public static final int mtrl_btn_padding_left = 1428;

        public static final int mtrl_btn_padding_right = 1429;

        public static final int mtrl_btn_padding_top = 1430;

        public static final int mtrl_btn_pressed_z = 1431;

        public static final int mtrl_btn_stroke_size = 1432;

        public static final int mtrl_btn_text_btn_icon_padding = 1433;

        public static final int mtrl_btn_text_btn_padding_left = 1434;

        public static final int mtrl_btn_text_btn_padding_right = 1435;

        public static final int mtrl_btn_text_size = 1436;

        public static final int mtrl_btn_z = 1437;

        public static final int mtrl_card_elevation = 1438;

        public static final int mtrl_card_spacing = 1439;

        public static final int mtrl_chip_pressed_translation_z = 1440;

        public static final int mtrl_chip_text_size = 1441;

        public static final int mtrl_fab_elevation = 1442;

        public static final int mtrl_fab_translation_z_hovered_focused = 1443;

        public static final int mtrl_fab_translation_z_pressed = 1444;

        public static final int mtrl_navigation_elevation = 1445;

        public static final int mtrl_navigation_item_horizontal_padding = 1446;

        public static final int mtrl_navigation_item_icon_padding = 1447;

        public static final int mtrl_snackbar_background_corner_radius = 1448;

        public static final int mtrl_snackbar_margin = 1449;

        public static final int mtrl_textinput_box_bottom_offset = 1450;

        public static final int mtrl_textinput_box_corner_radius_medium = 1451;

        public static final int mtrl_textinput_box_corner_radius_small = 1452;

        public static final int mtrl_textinput_box_label_cutout_padding = 1453;

        public static final int mtrl_textinput_box_padding_end = 1454;

        public static final int mtrl_textinput_box_stroke_width_default = 1455;

        public static final int mtrl_textinput_box_stroke_width_focused = 1456;

        public static final int mtrl_textinput_outline_box_expanded_padding = 1457;

        public static final int mtrl_toolbar_default_height = 1458;

        /**
         * Worked position: notification_action_icon_size is 1459, and 1459 − 1148 = 311. The
         * notification_ entries end at notification_top_pad_large_text, 1473.
         */
        public static final int notification_action_icon_size = 1459;

        public static final int notification_action_text_size = 1460;

        public static final int notification_big_circle_margin = 1461;

        public static final int notification_content_margin_start = 1462;

        public static final int notification_large_icon_height = 1463;

        public static final int notification_large_icon_width = 1464;

        public static final int notification_main_column_padding_top = 1465;

        public static final int notification_media_narrow_margin = 1466;

        public static final int notification_right_icon_size = 1467;

        public static final int notification_right_side_padding_top = 1468;

        public static final int notification_small_icon_background_padding = 1469;

        public static final int notification_small_icon_size_as_large = 1470;

        public static final int notification_subtext_size = 1471;

        public static final int notification_top_pad = 1472;

        public static final int notification_top_pad_large_text = 1473;

        public static final int right_left_spinner_padding = 1474;

        public static final int sign_in_button_height = 1475;

        public static final int sign_in_button_margin = 1476;

        public static final int sign_in_button_width = 1477;

        public static final int sign_in_separator_height = 1478;

        public static final int sonic_default_height = 1479;

        public static final int sonic_default_width = 1480;

        public static final int subtitle_corner_radius = 1481;

        public static final int subtitle_outline_width = 1482;

        public static final int subtitle_shadow_offset = 1483;

        public static final int subtitle_shadow_radius = 1484;

        public static final int tooltip_corner_radius = 1485;

        public static final int tooltip_horizontal_padding = 1486;

        public static final int tooltip_margin = 1487;

        public static final int tooltip_precise_anchor_extra_offset = 1488;

        public static final int tooltip_precise_anchor_threshold = 1489;

        public static final int tooltip_vertical_padding = 1490;

        public static final int tooltip_y_offset_non_touch = 1491;

        public static final int tooltip_y_offset_touch = 1492;

        public static final int underline_bottom_spacing = 1493;

        public static final int underline_top_spacing = 1494;

        public static final int user_pools_button_height = 1495;

        public static final int user_pools_button_text_size = 1496;

        public static final int user_pools_form_margin = 1497;

        public static final int user_pools_intra_group_separation = 1498;

        /**
         * user_pools_sign_in_button_margin_top_bottom, 1499, is the highest dimen value.
         */
        public static final int user_pools_sign_in_button_margin_top_bottom = 1499;
    }


    /**
     * Five constants, 1991 to 1995, in name order. id starts at 1996, so drawable and id together
     * form one unbroken run from 1991 to 2328.
     */
    public static final class drawable {

        /**
         * tracker_4 (1991) comes before tracker_entregado (1992) because the digit '4' (52) sorts
         * below every letter.
         */
        public static final int tracker_4 = 1991;

        public static final int tracker_entregado = 1992;

        public static final int tracker_status = 1993;

        public static final int vip_prod = 1994;

        public static final int white_button = 1995;
    }


    /**
     * Holds 13 constants from 798 to 810, in name order, each one above the last. color continues
     * the numbering at 811.
     */
    public static final class bool {

        public static final int abc_action_bar_embed_tabs = 798;
        public static final int abc_action_bar_embed_tabs_pre_jb = 799;
        public static final int abc_action_bar_expanded_action_views_exclusive = 800;
        public static final int abc_allow_stacked_button_bar = 801;
        public static final int abc_config_actionMenuItemAllCaps = 802;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 803;
        public static final int abc_config_closeDialogWhenTouchOutside = 804;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 805;
        /**
         * The three enable_system_ entries take 806 to 808 and order alarm, foreground, job by
         * first letter.
         */
        public static final int enable_system_alarm_service_default = 806;
        public static final int enable_system_foreground_service_default = 807;
        public static final int enable_system_job_service_default = 808;
        public static final int mtrl_btn_textappearance_all_caps = 809;
        /**
         * workmanager_test_configuration, 810, is the highest bool value.
         * color.abc_background_cache_hint_selector_material_dark takes 811.
         */
        public static final int workmanager_test_configuration = 810;
    }

    /**
     * Holds 99 constants from 53 to 151, in name order, each one above the last. These are the
     * lowest values in R2. Several attribute names reappear inside styleable field names with far
     * larger values, for example ael_duration here against expandableLayout_ael_duration at
     * 0x1807.
     */
    public static final class attr {

        /**
         * PagerIndicatorStyle (53) and SliderStyle (54) come first because they start with
         * capitals. actionBarDivider follows at 55.
         */
        public static final int PagerIndicatorStyle = 53;
        public static final int SliderStyle = 54;
        public static final int actionBarDivider = 55;
        public static final int actionBarItemBackground = 56;
        public static final int actionBarPopupTheme = 57;
        public static final int actionBarSize = 58;
        public static final int actionBarSplitStyle = 59;
        public static final int actionBarStyle = 60;
        public static final int actionBarTabBarStyle = 61;
        public static final int actionBarTabStyle = 62;
        public static final int actionBarTabTextStyle = 63;
        public static final int actionBarTheme = 64;
        public static final int actionBarWidgetTheme = 65;
        public static final int actionButtonStyle = 66;
        public static final int actionDropDownStyle = 67;
        public static final int actionLayout = 68;
        public static final int actionMenuTextAppearance = 69;
        public static final int actionMenuTextColor = 70;
        public static final int actionModeBackground = 71;
        public static final int actionModeCloseButtonStyle = 72;
        public static final int actionModeCloseContentDescription = 73;
        public static final int actionModeCloseDrawable = 74;
        public static final int actionModeCopyDrawable = 75;
        public static final int actionModeCutDrawable = 76;
        public static final int actionModeFindDrawable = 77;
        public static final int actionModePasteDrawable = 78;
        public static final int actionModePopupWindowStyle = 79;
        public static final int actionModeSelectAllDrawable = 80;
        public static final int actionModeShareDrawable = 81;
        public static final int actionModeSplitBackground = 82;
        public static final int actionModeStyle = 83;
        public static final int actionModeTheme = 84;
        public static final int actionModeWebSearchDrawable = 85;
        public static final int actionOverflowButtonStyle = 86;
        public static final int actionOverflowMenuStyle = 87;
        public static final int actionProviderClass = 88;
        public static final int actionViewClass = 89;
        public static final int activityChooserViewStyle = 90;
        /**
         * Worked position: ael_defaultChildIndex is 91, and 91 − 53 = 38, so it is the 39th attr
         * entry. The six ael_ entries run to ael_orientation at 96.
         */
        public static final int ael_defaultChildIndex = 91;
        public static final int ael_defaultPosition = 92;
        public static final int ael_duration = 93;
        public static final int ael_expanded = 94;
        public static final int ael_interpolator = 95;
        public static final int ael_orientation = 96;
        public static final int alertDialogButtonGroupStyle = 97;
        public static final int alertDialogCenterButtons = 98;
        public static final int alertDialogStyle = 99;
        public static final int alertDialogTheme = 100;
        public static final int alignmentMode = 101;
        public static final int allowStacking = 102;
        public static final int alpha = 103;
        public static final int alphabeticModifiers = 104;
        public static final int ambientEnabled = 105;
        public static final int animation = 106;
        public static final int arrowHeadLength = 107;
        public static final int arrowShaftLength = 108;
        public static final int autoCompleteTextViewStyle = 109;
        public static final int autoSizeMaxTextSize = 110;
        public static final int autoSizeMinTextSize = 111;
        public static final int autoSizePresetSizes = 112;
        public static final int autoSizeStepGranularity = 113;
        public static final int autoSizeTextType = 114;
        /**
         * auto_cycle, 115, follows autoSizeTextType (114), because 'S' (83) sorts before '_' (95).
         * background (116) follows because 'a' sorts after 'u'... no, because "ba" sorts after
         * "au" at the first letter.
         */
        public static final int auto_cycle = 115;
        public static final int background = 116;
        public static final int backgroundSplit = 117;
        public static final int backgroundStacked = 118;
        public static final int backgroundTint = 119;
        public static final int backgroundTintMode = 120;
        public static final int barLength = 121;
        public static final int barSize = 122;
        /**
         * bar_active_color (123) follows barLength (121) and barSize (122), because capitals sort
         * before '_'. barrierAllowsGoneWidgets (134) then follows bar_success_color (133), because
         * '_' (95) sorts before 'r' (114).
         */
        public static final int bar_active_color = 123;
        public static final int bar_enabled = 124;
        public static final int bar_error_color = 125;
        public static final int bar_height = 126;
        public static final int bar_inactive_color = 127;
        public static final int bar_margin = 128;
        public static final int bar_margin_bottom = 129;
        public static final int bar_margin_left = 130;
        public static final int bar_margin_right = 131;
        public static final int bar_margin_top = 132;
        public static final int bar_success_color = 133;
        public static final int barrierAllowsGoneWidgets = 134;
        public static final int barrierDirection = 135;
        public static final int behavior_autoHide = 136;
        public static final int behavior_fitToContents = 137;
        public static final int behavior_hideable = 138;
        public static final int behavior_overlapTop = 139;
        public static final int behavior_peekHeight = 140;
        public static final int behavior_skipCollapsed = 141;
        public static final int borderWidth = 142;
        public static final int borderlessButtonStyle = 143;
        public static final int bottomAppBarStyle = 144;
        public static final int bottomNavigationStyle = 145;
        public static final int bottomSheetDialogTheme = 146;
        public static final int bottomSheetStyle = 147;
        public static final int boxBackgroundColor = 148;
        public static final int boxBackgroundMode = 149;
        public static final int boxCollapsedPaddingTop = 150;
        /**
         * boxCornerRadiusBottomEnd, 151, is the highest attr value.
         */
        public static final int boxCornerRadiusBottomEnd = 151;
    }

    /**
     * Holds 337 constants from 811 to 1147, in name order, each one above the last, so an entry's
     * position is its value minus 811. dimen continues at 1148.
     */
    public static final class color {

        public static final int abc_background_cache_hint_selector_material_dark = 811;
        public static final int abc_background_cache_hint_selector_material_light = 812;
        public static final int abc_btn_colored_borderless_text_material = 813;
        public static final int abc_btn_colored_text_material = 814;
        public static final int abc_color_highlight_material = 815;
        public static final int abc_decor_view_status_guard = 816;
        public static final int abc_decor_view_status_guard_light = 817;
        public static final int abc_hint_foreground_material_dark = 818;
        public static final int abc_hint_foreground_material_light = 819;
        public static final int abc_input_method_navigation_guard = 820;
        public static final int abc_primary_text_disable_only_material_dark = 821;
        public static final int abc_primary_text_disable_only_material_light = 822;
        public static final int abc_primary_text_material_dark = 823;
        public static final int abc_primary_text_material_light = 824;
        public static final int abc_search_url_text = 825;
        public static final int abc_search_url_text_normal = 826;
        public static final int abc_search_url_text_pressed = 827;
        public static final int abc_search_url_text_selected = 828;
        public static final int abc_secondary_text_material_dark = 829;
        public static final int abc_secondary_text_material_light = 830;
        public static final int abc_tint_btn_checkable = 831;
        public static final int abc_tint_default = 832;
        public static final int abc_tint_edittext = 833;
        public static final int abc_tint_seek_thumb = 834;
        public static final int abc_tint_spinner = 835;
        public static final int abc_tint_switch_thumb = 836;
        public static final int abc_tint_switch_track = 837;
        public static final int accent_material_dark = 838;
        public static final int accent_material_light = 839;
        public static final int androidx_core_ripple_material_light = 840;
        public static final int androidx_core_secondary_text_default_material_light = 841;
        public static final int app_update_gray = 842;
        public static final int avocado = 843;
        public static final int background_floating_material_dark = 844;
        public static final int background_floating_material_light = 845;
        public static final int background_line_type_seat = 846;
        public static final int background_material_dark = 847;
        public static final int background_material_light = 848;
        public static final int background_type_seat = 849;
        public static final int badge = 850;
        public static final int bg_btn_app_update = 851;
        public static final int bg_cintillo_tcc = 852;
        public static final int bg_dialos_transparente = 853;
        public static final int bg_item_tarjeta = 854;
        public static final int bg_normal_notification = 855;
        public static final int bg_translucent = 856;
        public static final int biometric_error_color = 857;
        /**
         * black (858) precedes its black_opacity_ variants, 859 to 864. Their two-digit suffixes
         * happen to sort the same as text and as numbers: 15, 20, 30, 34, 50, 75.
         */
        public static final int black = 858;
        public static final int black_opacity_15 = 859;
        public static final int black_opacity_20 = 860;
        public static final int black_opacity_30 = 861;
        public static final int black_opacity_34 = 862;
        public static final int black_opacity_50 = 863;
        public static final int black_opacity_75 = 864;
        public static final int black_text_color = 865;
        public static final int black_three = 866;
        public static final int black_two = 867;
        public static final int blue_bg_format = 868;
        public static final int blue_club_cinepolis = 869;
        public static final int blue_facebook = 870;
        public static final int blue_google = 871;
        public static final int blue_imax = 872;
        public static final int blue_ligth = 873;
        public static final int blue_ligth_opacity = 874;
        public static final int blue_step = 875;
        public static final int blue_step_50 = 876;
        public static final int bright_foreground_disabled_material_dark = 877;
        public static final int bright_foreground_disabled_material_light = 878;
        public static final int bright_foreground_inverse_material_dark = 879;
        public static final int bright_foreground_inverse_material_light = 880;
        public static final int bright_foreground_material_dark = 881;
        public static final int bright_foreground_material_light = 882;
        public static final int brown_grey = 883;
        public static final int brown_grey_two = 884;
        public static final int brownish_grey = 885;
        public static final int browser_actions_bg_grey = 886;
        public static final int browser_actions_divider_color = 887;
        public static final int browser_actions_text_color = 888;
        public static final int browser_actions_title_color = 889;
        public static final int button_color = 890;
        public static final int button_material_dark = 891;
        public static final int button_material_light = 892;
        public static final int card_bg_color = 893;
        public static final int card_carrito_bg_color = 894;
        public static final int card_separator_color = 895;
        public static final int cardview_dark_background = 896;
        public static final int cardview_light_background = 897;
        public static final int cardview_shadow_end_color = 898;
        public static final int cardview_shadow_start_color = 899;
        public static final int cinepolis_id_register_background = 900;
        public static final int circle_point_club_cinepolis = 901;
        public static final int club_cinepolis_bg_qr = 902;
        public static final int club_cinepolis_color_text = 903;
        public static final int club_cinepolis_error = 904;
        public static final int club_cinepolis_number = 905;
        public static final int club_cinepolis_separator = 906;
        public static final int club_color_base_steps = 907;
        public static final int club_error_color_pass = 908;
        public static final int club_footer_dialog = 909;
        public static final int club_normal_color_pass = 910;
        public static final int club_text_primary = 911;
        /**
         * Worked position: colorAccent is 912, and 912 − 811 = 101. colorAccent through
         * colorYellow (912 to 915) come before color_arrow (916), because capitals sort before
         * '_'.
         */
        public static final int colorAccent = 912;
        public static final int colorPrimary = 913;
        public static final int colorPrimaryDark = 914;
        public static final int colorYellow = 915;
        public static final int color_arrow = 916;
        public static final int color_background_klic = 917;
        public static final int color_background_notification_active = 918;
        public static final int color_background_notification_active_border = 919;
        public static final int color_badge_notification = 920;
        public static final int color_bg_intro = 921;
        public static final int color_bg_intro_old = 922;
        public static final int color_birth_update_info = 923;
        public static final int color_black_gradient = 924;
        public static final int color_black_tutorial = 925;
        public static final int color_blue_gradient = 926;
        public static final int color_border_cinema = 927;
        public static final int color_border_gray = 928;
        public static final int color_border_outline_gray = 929;
        public static final int color_borders_input = 930;
        public static final int color_category_blue = 931;
        public static final int color_category_green = 932;
        public static final int color_category_klic = 933;
        public static final int color_category_red = 934;
        public static final int color_category_yellow = 935;
        public static final int color_description_carrito = 936;
        public static final int color_discount_one_day_after_tomorrow = 937;
        public static final int color_discount_tomorrow = 938;
        public static final int color_discount_two_days_after_tomorrow = 939;
        public static final int color_drawer_item = 940;
        public static final int color_item_show_time = 941;
        public static final int color_module = 942;
        public static final int color_notification = 943;
        public static final int color_proximos_estrenos = 944;
        public static final int color_separator_klic = 945;
        public static final int color_separator_widget_klic = 946;
        public static final int color_status_bar = 947;
        public static final int color_tcc_background = 948;
        public static final int color_tcc_fan = 949;
        public static final int color_tcc_fanatico = 950;
        public static final int color_tcc_super_fanatico = 951;
        public static final int color_text_city = 952;
        public static final int color_text_date_movie = 953;
        public static final int color_text_date_movie_dialog = 954;
        public static final int color_text_input = 955;
        public static final int color_text_label = 956;
        public static final int color_text_label_pantalla = 957;
        public static final int color_text_saldo = 958;
        public static final int color_text_seat_description = 959;
        public static final int color_text_seat_rows = 960;
        public static final int color_title_klic = 961;
        public static final int color_title_widget_klic = 962;
        public static final int color_toast_top = 963;
        public static final int com_facebook_blue = 964;
        public static final int com_facebook_button_background_color = 965;
        public static final int com_facebook_button_background_color_disabled = 966;
        public static final int com_facebook_button_background_color_pressed = 967;
        public static final int com_facebook_button_like_background_color_selected = 968;
        public static final int com_facebook_button_login_silver_background_color = 969;
        public static final int com_facebook_button_login_silver_background_color_pressed = 970;
        public static final int com_facebook_button_send_background_color = 971;
        public static final int com_facebook_button_send_background_color_pressed = 972;
        public static final int com_facebook_likeboxcountview_border_color = 973;
        public static final int com_facebook_likeboxcountview_text_color = 974;
        public static final int com_facebook_likeview_text_color = 975;
        public static final int com_facebook_share_button_text_color = 976;
        public static final int common_google_signin_btn_text_dark = 977;
        public static final int common_google_signin_btn_text_dark_default = 978;
        public static final int common_google_signin_btn_text_dark_disabled = 979;
        public static final int common_google_signin_btn_text_dark_focused = 980;
        public static final int common_google_signin_btn_text_dark_pressed = 981;
        public static final int common_google_signin_btn_text_light = 982;
        public static final int common_google_signin_btn_text_light_default = 983;
        public static final int common_google_signin_btn_text_light_disabled = 984;
        public static final int common_google_signin_btn_text_light_focused = 985;
        public static final int common_google_signin_btn_text_light_pressed = 986;
        public static final int common_google_signin_btn_tint = 987;
        /**
         * darkBlue, 988, follows the common_google_ entries, which end at 987, because 'd' sorts
         * after 'c'.
         */
        public static final int darkBlue = 988;
        public static final int delete_red = 989;
        public static final int design_bottom_navigation_shadow_color = 990;
        public static final int design_default_color_primary = 991;
        public static final int design_default_color_primary_dark = 992;
        public static final int design_error = 993;
        public static final int design_fab_shadow_end_color = 994;
        public static final int design_fab_shadow_mid_color = 995;
        public static final int design_fab_shadow_start_color = 996;
        public static final int design_fab_stroke_end_inner_color = 997;
        public static final int design_fab_stroke_end_outer_color = 998;
        public static final int design_fab_stroke_top_inner_color = 999;
        public static final int design_fab_stroke_top_outer_color = 1000;
        public static final int design_snackbar_background_color = 1001;
        public static final int design_textinput_error_color_dark = 1002;
        public static final int design_textinput_error_color_light = 1003;
        public static final int design_tint_password_toggle = 1004;
        public static final int dim_foreground_disabled_material_dark = 1005;
        public static final int dim_foreground_disabled_material_light = 1006;
        public static final int dim_foreground_material_dark = 1007;
        public static final int dim_foreground_material_light = 1008;
        public static final int disabled_color = 1009;
        public static final int dusk_blue = 1010;
        public static final int error_color = 1011;
        public static final int error_color_material = 1012;
        public static final int error_color_material_dark = 1013;
        public static final int error_color_material_light = 1014;
        public static final int font_title_code_qr = 1015;
        public static final int foreground_material_dark = 1016;
        public static final int foreground_material_light = 1017;
        public static final int gray = 1018;
        public static final int gray_background = 1019;
        public static final int gray_ligth = 1020;
        public static final int green_apple = 1021;
        public static final int green_switch = 1022;
        public static final int grey = 1023;
        public static final int header_dialogs = 1024;
        public static final int highlighted_text_material_dark = 1025;
        public static final int highlighted_text_material_light = 1026;
        public static final int hint_color = 1027;
        public static final int hint_foreground_material_dark = 1028;
        public static final int hint_foreground_material_light = 1029;
        public static final int lightish_blue = 1030;
        public static final int lightish_blue_foods_opacity = 1031;
        public static final int lightish_blue_opacity = 1032;
        public static final int line = 1033;
        public static final int line_color = 1034;
        public static final int link_text_material_dark = 1035;
        public static final int link_text_material_light = 1036;
        public static final int macaroni_and_cheese = 1037;
        public static final int material_blue_grey_800 = 1038;
        public static final int material_blue_grey_900 = 1039;
        public static final int material_blue_grey_950 = 1040;
        public static final int material_deep_teal_200 = 1041;
        public static final int material_deep_teal_500 = 1042;
        /**
         * The material_grey_ suffixes sort as text: _100 is 1043, _300 is 1044, _50 is 1045 and
         * _600 is 1046. That puts 50 after 300, so the numeric part of a name does not predict its
         * value order.
         */
        public static final int material_grey_100 = 1043;
        public static final int material_grey_300 = 1044;
        public static final int material_grey_50 = 1045;
        public static final int material_grey_600 = 1046;
        public static final int material_grey_800 = 1047;
        public static final int material_grey_850 = 1048;
        public static final int material_grey_900 = 1049;
        public static final int mcsdk_iam_default_border = 1050;
        public static final int mcsdk_iam_default_btn_background = 1051;
        public static final int mcsdk_iam_default_font_color = 1052;
        public static final int mcsdk_iam_default_message_background = 1053;
        public static final int mcsdk_iam_default_window_background = 1054;
        public static final int mid_blue = 1055;
        public static final int mtrl_bottom_nav_colored_item_tint = 1056;
        public static final int mtrl_bottom_nav_item_tint = 1057;
        public static final int mtrl_btn_bg_color_disabled = 1058;
        public static final int mtrl_btn_bg_color_selector = 1059;
        public static final int mtrl_btn_ripple_color = 1060;
        public static final int mtrl_btn_stroke_color_selector = 1061;
        public static final int mtrl_btn_text_btn_ripple_color = 1062;
        public static final int mtrl_btn_text_color_disabled = 1063;
        public static final int mtrl_btn_text_color_selector = 1064;
        public static final int mtrl_btn_transparent_bg_color = 1065;
        public static final int mtrl_chip_background_color = 1066;
        public static final int mtrl_chip_close_icon_tint = 1067;
        public static final int mtrl_chip_ripple_color = 1068;
        public static final int mtrl_chip_text_color = 1069;
        public static final int mtrl_fab_ripple_color = 1070;
        public static final int mtrl_scrim_color = 1071;
        public static final int mtrl_tabs_colored_ripple_color = 1072;
        public static final int mtrl_tabs_icon_color_selector = 1073;
        public static final int mtrl_tabs_icon_color_selector_colored = 1074;
        public static final int mtrl_tabs_legacy_text_color_selector = 1075;
        public static final int mtrl_tabs_ripple_color = 1076;
        public static final int mtrl_text_btn_text_color_selector = 1077;
        public static final int mtrl_textinput_default_box_stroke_color = 1078;
        public static final int mtrl_textinput_disabled_color = 1079;
        public static final int mtrl_textinput_filled_box_default_background_color = 1080;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1081;
        public static final int mud = 1082;
        public static final int notification_action_color_filter = 1083;
        public static final int notification_icon_bg_color = 1084;
        public static final int notification_material_background_media_default_color = 1085;
        public static final int peacock_blue = 1086;
        public static final int pending_tracker_status_color = 1087;
        public static final int player_black = 1088;
        public static final int player_light_gray = 1089;
        public static final int player_light_gray_header_color = 1090;
        public static final int player_titlebar_bg = 1091;
        public static final int primary_dark_material_dark = 1092;
        public static final int primary_dark_material_light = 1093;
        public static final int primary_material_dark = 1094;
        public static final int primary_material_light = 1095;
        public static final int primary_text_default_material_dark = 1096;
        public static final int primary_text_default_material_light = 1097;
        public static final int primary_text_disabled_material_dark = 1098;
        public static final int primary_text_disabled_material_light = 1099;
        public static final int pumpkin = 1100;
        public static final int qr_reserve = 1101;
        public static final int qr_reserve_stroke = 1102;
        public static final int quantity_products = 1103;
        public static final int red = 1104;
        public static final int ripple_material_dark = 1105;
        public static final int ripple_material_light = 1106;
        public static final int rusty_red = 1107;
        public static final int secondary_text_default_material_dark = 1108;
        public static final int secondary_text_default_material_light = 1109;
        public static final int secondary_text_disabled_material_dark = 1110;
        public static final int secondary_text_disabled_material_light = 1111;
        public static final int selected_transparente = 1112;
        public static final int selected_transparente_all = 1113;
        public static final int send_tracker_status_color = 1114;
        public static final int sign_in_separator_color = 1115;
        public static final int sonic_arc_background = 1116;
        public static final int sonic_background = 1117;
        public static final int success_color = 1118;
        public static final int switch_thumb_disabled_material_dark = 1119;
        public static final int switch_thumb_disabled_material_light = 1120;
        public static final int switch_thumb_material_dark = 1121;
        public static final int switch_thumb_material_light = 1122;
        public static final int switch_thumb_normal_material_dark = 1123;
        public static final int switch_thumb_normal_material_light = 1124;
        public static final int tab_checked = 1125;
        public static final int tab_disable = 1126;
        public static final int tab_enable = 1127;
        public static final int tab_unchecked = 1128;
        public static final int text_confirmation = 1129;
        public static final int text_gray_hint = 1130;
        public static final int textcolor_blue = 1131;
        public static final int textcolor_code_QR = 1132;
        public static final int textcolor_gray = 1133;
        public static final int textcolor_tomorrow = 1134;
        public static final int tickets_separator_color = 1135;
        public static final int tooltip_background_dark = 1136;
        public static final int tooltip_background_light = 1137;
        public static final int transparent = 1138;
        public static final int very_light_pink = 1139;
        public static final int very_light_pink_two = 1140;
        public static final int warning_color = 1141;
        public static final int welcome_bg_color = 1142;
        public static final int white = 1143;
        public static final int white_alpha = 1144;
        public static final int white_opacity_50 = 1145;
        public static final int white_solid = 1146;
        /**
         * white_two, 1147, is the highest color value. dimen.abc_action_bar_content_inset_material
         * takes 1148.
         */
        public static final int white_two = 1147;
    }
}
