package it.syvotra.aug.scan;

public final class R {
    public static final class array {
        public static final int capturemodes=0x7f050000;
        public static final int iso6391=0x7f050007;
        public static final int iso6393=0x7f050006;
        public static final int languagenames=0x7f050005;
        public static final int ocrenginemodes=0x7f050003;
        public static final int pagesegmentationmodes=0x7f050002;
        public static final int services=0x7f050001;
        public static final int translationtargetiso6391_google=0x7f050008;
        public static final int translationtargetiso6391_microsoft=0x7f05000a;
        public static final int translationtargetlanguagenames_google=0x7f050009;
        public static final int translationtargetlanguagenames_microsoft=0x7f05000b;
        public static final int translators=0x7f050004;
    }
    public static final class attr {
        /**  Minimum value of the SeekBar. 
         */
        public static final int min=0x7f010000;
        /**  Label to show to the left of the SeekBar bar. 
         */
        public static final int unitsLeft=0x7f010001;
        /**  Label to show to the right of the SeekBar bar. 
         */
        public static final int unitsRight=0x7f010002;
    }
    public static final class color {
        public static final int help_button_view=0x7f060000;
        public static final int help_view=0x7f060001;
        public static final int result_minor_text=0x7f060002;
        public static final int result_text=0x7f060003;
        public static final int result_view=0x7f060004;
        public static final int status_text=0x7f060005;
        public static final int status_top_text_background=0x7f060006;
        public static final int translation_text=0x7f060007;
        public static final int viewfinder_corners=0x7f060008;
        public static final int viewfinder_frame=0x7f060009;
        public static final int viewfinder_mask=0x7f06000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int about_dark=0x7f020000;
        public static final int cancel=0x7f020001;
        public static final int exit=0x7f020002;
        public static final int exit_dark=0x7f020003;
        public static final int help=0x7f020004;
        public static final int help_dark=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int prefs=0x7f020007;
        public static final int prefs_dark=0x7f020008;
        public static final int search=0x7f020009;
        public static final int shot=0x7f02000a;
    }
    public static final class id {
        public static final int Button01=0x7f080013;
        public static final int CAMERA_ZOOM_CONTROLS=0x7f08001e;
        public static final int ScrollView01=0x7f080011;
        public static final int TextView01=0x7f080012;
        public static final int about=0x7f080025;
        public static final int ad=0x7f08001f;
        public static final int cameraPreview=0x7f080014;
        public static final int camera_button_view=0x7f080019;
        public static final int cancelButton=0x7f08001d;
        public static final int decode=0x7f080000;
        public static final int decode_failed=0x7f080001;
        public static final int decode_succeeded=0x7f080002;
        public static final int exit=0x7f080026;
        public static final int help=0x7f080024;
        public static final int indeterminate_progress_indicator_view=0x7f080018;
        public static final int ocr_continuous_decode=0x7f080005;
        public static final int ocr_continuous_decode_failed=0x7f080006;
        public static final int ocr_continuous_decode_succeeded=0x7f080007;
        public static final int ocr_decode=0x7f080008;
        public static final int ocr_decode_failed=0x7f080009;
        public static final int ocr_decode_succeeded=0x7f08000a;
        public static final int ocr_result_text_view=0x7f080017;
        public static final int progress_small=0x01010000;
        public static final int quit=0x7f08000b;
        public static final int restart_preview=0x7f08000c;
        public static final int result_view=0x7f080016;
        public static final int searchButton=0x7f08001c;
        public static final int search_failed=0x7f080003;
        public static final int search_succeeded=0x7f080004;
        public static final int seekBarPrefBarContainer=0x7f08000e;
        public static final int seekBarPrefSeekBar=0x7f080022;
        public static final int seekBarPrefUnitsLeft=0x7f080010;
        public static final int seekBarPrefUnitsRight=0x7f08000f;
        public static final int seekBarPrefValue=0x7f08000d;
        public static final int settings=0x7f080023;
        public static final int status_view_bottom=0x7f08001b;
        public static final int status_view_top=0x7f08001a;
        public static final int viewfinder_view=0x7f080015;
        public static final int webview=0x7f080021;
        public static final int webview_linear_layout=0x7f080020;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_ar=0x7f030001;
        public static final int activity_web_view=0x7f030002;
        public static final int help=0x7f030003;
        public static final int slider_preference=0x7f030004;
    }
    public static final class menu {
        public static final int main_menu=0x7f0b0000;
    }
    public static final class string {
        public static final int about=0x7f090014;
        public static final int altitude=0x7f09000a;
        public static final int app_name=0x7f090000;
        public static final int hello_world=0x7f090002;
        public static final int cancelLabel=0x7f090011;
        public static final int empty=0x7f09000d;
        public static final int helpLabel=0x7f09000e;
        public static final int scanLabel=0x7f09000f;
        public static final int searchLabel=0x7f090010;
        public static final int heading=0x7f090007;
        public static final int pitch=0x7f090008;
        public static final int help=0x7f090013;
        public static final int newVersion=0x7f090012;
        public static final int roll=0x7f090009;
        public static final int settings=0x7f090001;
        public static final int latitude=0x7f09000c;
        public static final int title_activity_ar=0x7f090003;
        public static final int xAxis=0x7f090004;
        public static final int yAxis=0x7f090005;
        public static final int longitude=0x7f09000b;
        public static final int zAxis=0x7f090006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class styleable {
        /** Attributes that can be used with a SliderPreference.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #SliderPreference_min it.syvotra.aug.scan:min}</code></td><td> Minimum value of the SeekBar. </td></tr>
       <tr><td><code>{@link #SliderPreference_unitsLeft it.syvotra.aug.scan:unitsLeft}</code></td><td> Label to show to the left of the SeekBar bar. </td></tr>
       <tr><td><code>{@link #SliderPreference_unitsRight it.syvotra.aug.scan:unitsRight}</code></td><td> Label to show to the right of the SeekBar bar. </td></tr>
       </table>
       @see #SliderPreference_min
       @see #SliderPreference_unitsLeft
       @see #SliderPreference_unitsRight
       */
        public static final int[] SliderPreference = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link it.syvotra.aug.scan.R.attr#min}
          attribute's value can be found in the {@link #SliderPreference} array.


          <p>Use with {@link android.content.res.TypedArray#getString},
          {@link android.content.res.TypedArray#getBoolean}, and related methods
          to retrieve this attribute's value.
          @attr description

           Minimum value of the SeekBar. 
          */
        public static final int SliderPreference_min=0;
        /**
          <p>This symbol is the offset where the {@link it.syvotra.aug.scan.R.attr#unitsLeft}
          attribute's value can be found in the {@link #SliderPreference} array.


          <p>Use with {@link android.content.res.TypedArray#getString},
          {@link android.content.res.TypedArray#getBoolean}, and related methods
          to retrieve this attribute's value.

          @attr description

          Label to show to the left of the SeekBar bar. 
         */
        public static final int SliderPreference_unitsLeft=1;
        /**
          <p>This symbol is the offset where the {@link it.syvotra.aug.scan.R.attr#unitsRight}
          attribute's value can be found in the {@link #SliderPreference} array.


          <p>Use with {@link android.content.res.TypedArray#getString},
          {@link android.content.res.TypedArray#getBoolean}, and related methods
          to retrieve this attribute's value.

          @attr description

          Label to show to the right of the SeekBar bar. 
         */
        public static final int SliderPreference_unitsRight=2;
    };
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
