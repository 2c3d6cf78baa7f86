/*
 * Holds the views of a scrolling form whose root is a NestedScrollView: texts, images, inputs,
 * checkboxes, three Groups, radio buttons, a switch, a button, a RecyclerView and a LinearLayout.
 * All of them come in ready-made through one constructor. The fields carry only ordinal names, so
 * the getters at the end map the screen's own names onto them. Several names resolve to the same
 * field, which ties those names to one view. Nothing is looked up or null-checked here, so whoever
 * builds the binding must supply every view.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view to attach or set as content.
     */
    public final NestedScrollView rootScroll;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView firstImage;
    public final ConstraintLayout firstLayout;
    public final EditText firstInput;
    public final TextView thirdText;
    public final AppCompatCheckBox firstCheck;
    public final AppCompatCheckBox secondCheck;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ConstraintLayout secondLayout;
    public final EditText secondInput;
    public final AppCompatCheckBox thirdCheck;
    public final EditText thirdInput;
    public final AppCompatCheckBox fourthCheck;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final AppCompatCheckBox fifthCheck;
    public final Group firstGroup;
    public final Group secondGroup;
    public final Group thirdGroup;
    public final ImageView fourthImage;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final AppCompatCheckBox sixthCheck;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView eighthText;
    public final SwitchCompat toggleSwitch;
    public final AppCompatButton button;
    public final AppCompatCheckBox seventhCheck;
    public final TextView ninthText;
    public final EditText sixthInput;
    public final TextView tenthText;
    public final AppCompatCheckBox eighthCheck;
    public final AppCompatCheckBox ninthCheck;
    public final ImageView fifthImage;
    public final ConstraintLayout fifthLayout;
    public final TextView eleventhText;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    public final TextView twelfthText;
    public final AppCompatCheckBox tenthCheck;
    public final AppCompatCheckBox eleventhCheck;
    public final LinearLayout linearLayout;

    /**
     * Fifty views in this exact order. Many neighbouring parameters share a type (TextView,
     * EditText, AppCompatCheckBox), so swapping two still compiles but silently reassigns names;
     * check positions against the field list when changing a call.
     */
    public FormScrollBinding(NestedScrollView rootScroll, TextView firstText, TextView secondText, ImageView firstImage,
            ConstraintLayout firstLayout, EditText firstInput, TextView thirdText, AppCompatCheckBox firstCheck,
            AppCompatCheckBox secondCheck, ImageView secondImage, ImageView thirdImage, ConstraintLayout secondLayout,
            EditText secondInput, AppCompatCheckBox thirdCheck, EditText thirdInput, AppCompatCheckBox fourthCheck,
            EditText fourthInput, EditText fifthInput, AppCompatCheckBox fifthCheck, Group firstGroup,
            Group secondGroup, Group thirdGroup, ImageView fourthImage, TextView fourthText, TextView fifthText,
            TextView sixthText, TextView seventhText, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
            AppCompatCheckBox sixthCheck, RadioButton firstRadio, RadioButton secondRadio, TextView eighthText,
            SwitchCompat toggleSwitch, AppCompatButton button, AppCompatCheckBox seventhCheck, TextView ninthText,
            EditText sixthInput, TextView tenthText, AppCompatCheckBox eighthCheck, AppCompatCheckBox ninthCheck,
            ImageView fifthImage, ConstraintLayout fifthLayout, TextView eleventhText, RadioGroup radioGroup,
            RecyclerView recyclerView, TextView twelfthText, AppCompatCheckBox tenthCheck,
            AppCompatCheckBox eleventhCheck, LinearLayout linearLayout) {
        // Each field gets the argument of the same name; none is copied, wrapped or checked.
        this.rootScroll = rootScroll;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.firstInput = firstInput;
        this.thirdText = thirdText;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.thirdCheck = thirdCheck;
        this.thirdInput = thirdInput;
        this.fourthCheck = fourthCheck;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.fifthCheck = fifthCheck;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthImage = fourthImage;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.sixthCheck = sixthCheck;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.eighthText = eighthText;
        this.toggleSwitch = toggleSwitch;
        this.button = button;
        this.seventhCheck = seventhCheck;
        this.ninthText = ninthText;
        this.sixthInput = sixthInput;
        this.tenthText = tenthText;
        this.eighthCheck = eighthCheck;
        this.ninthCheck = ninthCheck;
        this.fifthImage = fifthImage;
        this.fifthLayout = fifthLayout;
        this.eleventhText = eleventhText;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.twelfthText = twelfthText;
        this.tenthCheck = tenthCheck;
        this.eleventhCheck = eleventhCheck;
        this.linearLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootScroll;
    }

    // The reminder edit screen and its helpers read these views by the names below (the layout's ids
    // and the screen's own names); each returns the view of the field named.
    public Group getGroupA() { return firstGroup; }
    /**
     * secondGroup is reached only through getGroupB, unlike the first and third groups, which each
     * have two names.
     */
    public Group getGroupB() { return secondGroup; }
    public Group getGroupC() { return thirdGroup; }
    /**
     * getGroupEdit returns the same Group as getGroupA, and getGroupInfo the same as getGroupC, so
     * changing visibility through one name changes it for the other as well.
     */
    public Group getGroupEdit() { return firstGroup; }
    public Group getGroupInfo() { return thirdGroup; }
    /**
     * The hint is fourthText, while the min input further down is fourthInput; the ordinals of
     * different view types are unrelated.
     */
    public TextView getHintText() { return fourthText; }
    public EditText getMinInput() { return fourthInput; }
    public TextView getTitle() { return firstText; }
    public ImageView getLeftIcon() { return secondImage; }
    public ImageView getRightIcon() { return thirdImage; }
    public ImageView getActionIcon() { return fourthImage; }
    public ImageView getBadgeIcon() { return fifthImage; }
    public ImageView getIcon() { return firstImage; }
    /**
     * getStatusText and getScheduleText both return ninthText, so text set through one name shows
     * through the other.
     */
    public TextView getStatusText() { return ninthText; }
    public TextView getScheduleText() { return ninthText; }
    /**
     * getContentLayout and getDaysFieldsGroup both return secondLayout.
     */
    public ConstraintLayout getContentLayout() { return secondLayout; }
    public ConstraintLayout getDaysFieldsGroup() { return secondLayout; }
    /**
     * getNoteInput, getMaxInput, getValueInput and getNameInput are declared as TextView although
     * their fields are EditText, so callers see only TextView methods unless they cast;
     * getMinInput and getDescriptionInput expose EditText directly.
     */
    public TextView getNoteInput() { return sixthInput; }
    public TextView getMaxInput() { return fifthInput; }
    public TextView getValueInput() { return thirdInput; }
    public TextView getNameInput() { return firstInput; }
    public EditText getDescriptionInput() { return secondInput; }
    /**
     * The label next to the radio buttons is eighthText.
     */
    public TextView getRadioLabel() { return eighthText; }
    public TextView getFooterText() { return sixthText; }
    public LinearLayout getExtraLayout() { return linearLayout; }
    /**
     * The checkbox getters map names to ordinal fields out of sequence: getDefaultCheck is the
     * sixth, getSyncCheck the tenth, getAutoCheck the eleventh. Getters for the first to fourth
     * checks come further down.
     */
    public AppCompatCheckBox getDefaultCheck() { return sixthCheck; }
    public AppCompatCheckBox getSyncCheck() { return tenthCheck; }
    public AppCompatCheckBox getAutoCheck() { return eleventhCheck; }
    public AppCompatCheckBox getLockedCheck() { return ninthCheck; }
    public AppCompatCheckBox getRangeCheck() { return fifthCheck; }
    public AppCompatCheckBox getArchiveCheck() { return seventhCheck; }
    public AppCompatCheckBox getPinnedCheck() { return eighthCheck; }
    /**
     * The two radio buttons and their RadioGroup are exposed separately; the group is reached
     * through getChoiceGroup.
     */
    public RadioButton getRadioFirst() { return firstRadio; }
    public RadioButton getRadioSecond() { return secondRadio; }
    public RadioGroup getChoiceGroup() { return radioGroup; }
    public RecyclerView getItemList() { return recyclerView; }
    /**
     * getEmptyText and getTimeText share twelfthText, so each name shows whatever text the other
     * last set.
     */
    public TextView getEmptyText() { return twelfthText; }
    public TextView getTimeText() { return twelfthText; }
    /**
     * getBadgeLayout and getTimeFieldsGroup both return fifthLayout.
     */
    public ConstraintLayout getBadgeLayout() { return fifthLayout; }
    public ConstraintLayout getTimeFieldsGroup() { return fifthLayout; }
    /**
     * getTagLabel and getTimeButton return ConstraintLayouts despite their names, so clicks and
     * contents are handled on the layout, not on a TextView or Button.
     */
    public ConstraintLayout getTagLabel() { return thirdLayout; }
    public ConstraintLayout getTimeButton() { return fourthLayout; }
    public TextView getSubtitle() { return secondText; }
    public TextView getTagText() { return tenthText; }
    public TextView getPeriodHoursText() { return eleventhText; }
    public TextView getEveryLabel() { return fifthText; }
    public TextView getHourLabel() { return seventhText; }
    /**
     * getNameLabel and getAdditionalText both return thirdText.
     */
    public TextView getNameLabel() { return thirdText; }
    public TextView getAdditionalText() { return thirdText; }
    /**
     * getHeaderLayout and getAdditionalFieldsGroup both return firstLayout, the first
     * ConstraintLayout.
     */
    public ConstraintLayout getHeaderLayout() { return firstLayout; }
    public ConstraintLayout getAdditionalFieldsGroup() { return firstLayout; }
    /**
     * The first four checkboxes map in turn to enabled, before, required and option, under the
     * names given in these four getters.
     */
    public AppCompatCheckBox getBeforeCheck() { return secondCheck; }
    public AppCompatCheckBox getOptionCheck() { return fourthCheck; }
    public AppCompatCheckBox getEnabledCheck() { return firstCheck; }
    public AppCompatCheckBox getRequiredCheck() { return thirdCheck; }
    /**
     * button is the only AppCompatButton in this binding.
     */
    public AppCompatButton getConfirmButton() { return button; }
}
