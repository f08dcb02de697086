/*
 * Screen for creating, editing or cloning a savings goal; every value lives in a GoalEditHelper,
 * and the views only mirror it. Each user edit calls a helper setter, marks the screen dirty and
 * passes the setter's returned flag mask to updateViews, which redraws only the matching views,
 * while a mask of 0 redraws all of them. Dialogs and child activities are opened with small
 * integer ids, and the callbacks onCalculatorResult, onResult, onGoalTypeSelected and
 * onActivityResult dispatch on those same ids. createNewItem, loadItem and cloneModel start the
 * helper for the three modes; saveItem and deleteItem write back and post a list-change event. The
 * helper contents and the type-chosen flag survive recreation through the instance-state bundle.
 */
package com.valtenia.cashorganizer.activity.goal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.activity.ImageSelectActivity;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.ProgressBarWithLabels;
import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.core.GoalEditHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UnsignedCharVector;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCurrencyDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectGoalTypeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNoteDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.GoalEditErrors;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BitmapHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.store.GoalExtStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.GoalEditHelperWrapper;
import com.valtenia.cashorganizer.models.SelectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/*
    Activity для редактирования и создания целей.
*/
public class GoalEditActivity extends BaseEditActivity implements
        CalculatorDialogFragment.OnCalculatorResultListener,
        SelectAccountDialogFragment.OnAccountMapRequestListener,
        SelectAccountDialogFragment.OnSelectResultListener,
        SelectCurrencyDialogFragment.CurrencySelectInteractionListener,
        SelectGoalTypeDialogFragment.GoalTypeSelectInteractionListener,
        SelectNoteDialogFragment.NoteSelectInteractionListener {

    @Bind(2131755455)
    Toolbar _toolbar;

    @Bind(R.id.scrollView)
    ScrollView _scrollView;

    @Bind(R.id.spacer)
    View _spacer;

    @Bind(2131755305)
    Button _btnPay;

    @Bind(2131755279)
    EditText _editGoalName;

    @Bind(2131755278)
    ImageView _imgGoalImage;

    @Bind(2131755280)
    TextView _txtAmount;

    @Bind(2131755281)
    TextView _txtAmountCurrency;

    @Bind(2131755282)
    ImageView _imgAmountCurrency;

    /**
     * Shows the percent of the amount done plus a mark at the percent of time elapsed. initData
     * fixes its maximum at 100 and hides it for a new goal.
     */
    @Bind(2131755283)
    ProgressBarWithLabels _progressBar;

    @Bind(2131755294)
    EditableItemLayout _accountHolder;

    @Bind(2131755295)
    TextView _txtAccountLabel;

    @Bind(2131755296)
    TextView _txtAccount;

    @Bind(2131755288)
    EditableItemLayout _dateStartHolder;

    @Bind(2131755289)
    TextView _txtDateStartLabel;

    @Bind(2131755290)
    TextView _txtDateStart;

    @Bind(2131755291)
    EditableItemLayout _dateEndHolder;

    @Bind(2131755292)
    TextView _txtDateEndLabel;

    @Bind(2131755293)
    TextView _txtDateEnd;

    /**
     * Holds the projected date, which the helper computes and updateViews only displays; initData
     * makes it the one holder that is not editable.
     */
    @Bind(2131755297)
    EditableItemLayout _forecastHolder;

    @Bind(2131755298)
    TextView _txtForecastLabel;

    @Bind(2131755299)
    TextView _txtForecast;

    @Bind(2131755284)
    TextView _txtMonthPayLabel;

    @Bind(2131755285)
    TextView _txtMonthPay;

    @Bind(2131755286)
    TextView _txtMonthCount;

    /**
     * Slider over the monthly payment in steps of 5000 amount units (100 × 50). updateViews sets
     * its range from the goal amount and its position from the monthly amount.
     */
    @Bind(2131755287)
    DiscreteSeekBar _monthPayRangeBar;

    @Bind(2131755300)
    EditableItemLayout _hldNoteHolder;

    @Bind(2131755301)
    TextView _txtCommentLabel;

    @Bind(2131755302)
    TextView _txtComment;

    @Bind(2131755303)
    TextView _txtActiveLabel;

    @Bind(2131755304)
    Switch _switchActive;

    /**
     * Single owner of the goal being edited; all reads for display and all writes from the views
     * go through it. Its setters return view-flag masks that feed updateViews.
     */
    private GoalEditHelper goalHelper = new GoalEditHelper();

    /**
     * True once the goal has a type. It stays false only for a new goal until the type dialog is
     * answered, and it is kept in the instance-state bundle so recreation does not ask again.
     */
    private boolean typeSelected;

    @Override
    protected int getLayoutId() {
        return 2130968629;
    }

    @Override
    protected TaskResult createNewItem() {
        // Starts a blank goal. The helper's int result is mapped through GoalEditErrors, and any
        // value other than ERROR_NONE becomes a failure carrying the enum constant's name.
        GoalEditErrors error = GoalEditErrors.fromCode(goalHelper.startNew());
        typeSelected = false;
        return error == GoalEditErrors.ERROR_NONE ? TaskResult.success() : TaskResult.failure(error.name());
    }

    @Override
    protected TaskResult loadItem(int id) {
        GoalEditErrors error = GoalEditErrors.fromCode(goalHelper.startEdit(id));
        // A loaded goal already has a type, so initData will not open the type dialog for it.
        typeSelected = true;
        return error == GoalEditErrors.ERROR_NONE ? TaskResult.success() : TaskResult.failure(error.name());
    }

    @Override
    protected TaskResult cloneModel(int id) {
        GoalEditErrors error = GoalEditErrors.fromCode(goalHelper.startClone(id));
        // A clone takes the source goal's type, so the type dialog is skipped here as well.
        typeSelected = true;
        return error == GoalEditErrors.ERROR_NONE ? TaskResult.success() : TaskResult.failure(error.name());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Labels and hints come from Localization rather than the layout, so they are set before
        // any data is drawn.
        setLabels();

        _accountHolder.set_editableState(true);
        _hldNoteHolder.set_editableState(true);
        _dateStartHolder.set_editableState(true);
        _dateEndHolder.set_editableState(true);
        // The forecast row only displays the projected date, so unlike the other holders it is not
        // editable.
        _forecastHolder.set_editableState(false);
        _dateStartHolder.setOnEditorClickListener(this::onStartDateClick);
        _dateEndHolder.setOnEditorClickListener(this::onEndDateClick);
        _hldNoteHolder.setOnEditorClickListener(this::onNoteClick);
        _imgGoalImage.setOnClickListener(this::onImageClick);
        _accountHolder.setOnEditorClickListener(this::onAccountClick);
        _txtAmountCurrency.setOnClickListener(this::onCurrencyClick);
        _imgAmountCurrency.setOnClickListener(this::onCurrencyIconClick);
        _txtAmount.setOnClickListener(this::onAmountClick);
        _txtMonthPay.setOnClickListener(this::onMonthPayClick);
        _txtMonthCount.setOnClickListener(this::onMonthCountClick);
        _monthPayRangeBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // пишем в помесячный взнос с дельтой 50 * 100 ЕД ВАЛЮТЫ
                if(fromUser) {
                    markDirty();
                    // Only user drags are written back. updateViews itself calls setProgress, and
                    // the fromUser check keeps that programmatic move from storing the rounded
                    // step into the helper. Example: step 3 stores 3 × 100 × 50 = 15000.
                    int viewFlags = goalHelper.setMonthlyAmount(value * 100 * 50);
                    AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                            "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u0435\u0436\u0435\u043c\u0435\u0441\u044f\u0447\u043d\u044b\u0439 \u043f\u043b\u0430\u0442\u0435\u0436 (\u043f\u043e\u043b\u0437\u0443\u043d\u043e\u043a)");
                    updateViews(viewFlags);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        _monthPayRangeBar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {

            @Override
            public int transform(int value) {
                // Label text for a step: step 3 shows 150, which is the stored 15000 divided by
                // 100.
                return value * 50;
            }
        });
        _editGoalName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The comparison breaks a loop. When updateViews calls setText with the helper's
                // own text, this watcher fires again, finds the two equal, and neither marks the
                // screen dirty nor writes back.
                if (!s.toString().equals(goalHelper.getDesc().toStdString())) {
                    int viewFlags = goalHelper.setDesc(new Str(s.toString()));
                    markDirty();
                    updateViews(viewFlags);
                }
            }
        });
        _scrollView.getViewTreeObserver().addOnScrollChangedListener(GoalEditActivity::ignoreScroll);
        // A new goal has nothing paid yet, so the pay button, its spacer and the progress bar
        // appear only when editing or cloning.
        _spacer.setVisibility(isNew ? View.GONE : View.VISIBLE);
        _btnPay.setVisibility(isNew ? View.GONE : View.VISIBLE);
        _progressBar.setVisibility(isNew ? View.GONE : View.VISIBLE);
        // On recreation the flag is read from the bundle here as well, so the type dialog is not
        // shown a second time after it was already answered.
        if(savedInstanceState != null) {
            typeSelected = savedInstanceState.getBoolean("IS_TYPE_ALREDY_SELECTED_KEY");
        }
        if(!typeSelected) {
            // Dialog id 1 is matched in onGoalTypeSelected, which either applies the type or
            // closes the screen.
            request.showGoalTypeDialog(this, 1);
        }
        _btnPay.setOnClickListener(this::onPayClick);
        _switchActive.setOnCheckedChangeListener(this::onActiveChanged);
        // Percent values from the helper are drawn against this fixed maximum of 100.
        _progressBar.setMax(100);
    }

    final void onStartDateClick(View view) {
        // The picker opens on the current start date, and the chosen value goes through
        // setStartDate so it is stored and redrawn like any other edit.
        request.showDatePickerDialog(GoalEditActivity.this, goalHelper.getDateStart(), (newDate) -> setStartDate(newDate));
    }

    private void setStartDate(Long date) {
        // The screen is marked dirty before the helper changes, then only the views named in the
        // returned mask are redrawn.
        markDirty();
        int viewFlags = goalHelper.setDateStart(date);
        AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430 \u0434\u0430\u0442\u0430 \u043d\u0430\u0447\u0430\u043b\u0430");
        updateViews(viewFlags);
    }

    final void onEndDateClick(View view) {
        // Mirrors the start-date flow, using the helper's end date and setEndDate.
        request.showDatePickerDialog(GoalEditActivity.this, goalHelper.getDateEnd(), (newDate) -> setEndDate(newDate));
    }

    private void setEndDate(Long date) {
        markDirty();
        int viewFlags = goalHelper.setDateEnd(date);
        AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430 \u0434\u0430\u0442\u0430 \u043e\u043a\u043e\u043d\u0447\u0430\u043d\u0438\u044f");
        updateViews(viewFlags);
    }

    final void onNoteClick(View view) {
        // Dialog id 6 is prefilled with the current note; the entered text comes back through
        // onResult.
        request.showNoteDialog(GoalEditActivity.this, 6, "", goalHelper.getNote().toStdString());
    }

    /**
     * Request code 5 is matched in onActivityResult, which accepts either a content Uri or a
     * Bitmap from the picker.
     */
    final void onImageClick(View view) {
        /*
        Открываем выбор изображения для цели
         */
        ImageSelectActivity.start(this, 5);
    }

    /**
     * Opens the same multi-select account dialog as openAccountSelector, through showAccountsDialog.
     */
    final void onAccountClick(View view) {
        /*
        Окрываем диалог выбора счетов для цели
         */
        showAccountsDialog();
    }

    /**
     * Dialog id 8 opens with the goal's current currency selected; onCurrencySelected forwards the
     * choice to onResult.
     */
    final void onCurrencyClick(View view) {
        /*
        Открываем диалог выбора валюты цели
         */
        request.showCurrencyDialog(GoalEditActivity.this, 8, goalHelper.getCurrId());
    }

    /**
     * The currency icon opens the same dialog, with the same id and preselection, as the currency
     * text.
     */
    final void onCurrencyIconClick(View view) {
        /*
        Открываем диалог выбора валюты цели
         */
        request.showCurrencyDialog(GoalEditActivity.this, 8, goalHelper.getCurrId());
    }

    /**
     * Tapping the amount opens the same total-amount calculator that onGoalTypeSelected opens for
     * a new goal.
     */
    final void onAmountClick(View view) {
        /*
        Показываем окно ввода общей суммы цели
         */
        showTotalCalculator();
    }

    /**
     * Calculator id 2 edits the monthly payment, starting from the current value in the goal's
     * currency, with the same title string that labels the monthly payment row. The result arrives
     * in onCalculatorResult.
     */
    private void onMonthPayClick(View view) {
        CalculatorDialogFragment.newAmountInstance(
                2,
                goalHelper.getMonthlyAmount(),
                false,
                goalHelper.getCurrId(), null, false, false, Localization.getString2(2131297629)).
                show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    /**
     * Identical to onMonthPayClick.
     */
    private void onMonthCountClick(View view) {
        CalculatorDialogFragment.newAmountInstance(
                2,
                goalHelper.getMonthlyAmount(),
                false,
                goalHelper.getCurrId(), null, false, false, Localization.getString2(2131297629)).
                show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    static void ignoreScroll() {
    }

    /**
     * A payment needs at least one linked account: with none, only a message is shown. Otherwise a
     * prefilled transaction is opened with request code 7.
     */
    private void onPayClick(View view) {
        /*
        Открываем создание транзакции по цели
         */
        if(goalHelper.getAccCount() == 0) {
            Toast.makeText(this, Localization.getString2(2131297640), Toast.LENGTH_LONG).show();
        } else {
            AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                    "\u041d\u0430\u0436\u0430\u043b\u0438 \u043a\u043d\u043e\u043f\u043a\u0443 \u041e\u043f\u043b\u0430\u0442\u0438\u0442\u044c \u0437\u0430 \u043c\u0435\u0441\u044f\u0446");
            // The account, amount and note come from the helper and the date is today. When the
            // transaction screen returns RESULT_OK, onActivityResult redraws every view.
            navigator.openGoalPayTransaction(this, 7, goalHelper.getAccountForTransaction(), UtilDate.GetLocalDate(), goalHelper.getAmountForTransaction(), goalHelper.getNote().toStdString());
        }
    }

    /**
     * The switch is compared with the helper's state, so a programmatic setChecked that already
     * matches the helper changes nothing. Checking moves any non-active state to ACTIVE, and
     * unchecking moves only ACTIVE to INACTIVE.
     */
    private void onActiveChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked && goalHelper.getState() != Goal.State.ACTIVE) {
            int viewFlags = goalHelper.setState(Goal.State.ACTIVE);
            AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                    "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430 \u0432 \u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0435 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435");
            markDirty();
            updateViews(viewFlags);
        } else if(!isChecked && goalHelper.getState() == Goal.State.ACTIVE) {
            int viewFlags = goalHelper.setState(Goal.State.INACTIVE);
            AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                    "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430 \u0432 \u043d\u0435\u0430\u043a\u0442\u0438\u0432\u043d\u043e\u0435 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435");
            markDirty();
            updateViews(viewFlags);
        }
    }

    /**
     * Dialog id 4 is a multi-select that starts with the goal's current account ids selected. Its
     * account list is served by loadAccountMap and its result handled in onResult.
     */
    private void showAccountsDialog() {
        SelectAccountDialogFragment.newMultiSelect(
                4,
                EngineHelper.Converter.toIntegerList(goalHelper.getAccArr()),
                true).show(getSupportFragmentManager(), "SELECT_ACCOUNTS_DIALOG_FRAGMENT");
    }

    /**
     * Calculator id 3 edits the goal's total amount, starting from the current value; it has an
     * empty title, unlike the monthly calculator.
     */
    private void showTotalCalculator() {
        CalculatorDialogFragment.newAmountInstance(
                3,
                goalHelper.getAmount(),
                false,
                goalHelper.getCurrId(), null, false, false, "").
                show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    private void setLabels() {
        _editGoalName.setHint(Localization.getString2(2131297639));
        _txtAccountLabel.setText(Localization.getString2(2131297608));
        _txtMonthPayLabel.setText(Localization.getString2(2131297629));
        _txtCommentLabel.setText(Localization.getString2(2131297633));
        _txtDateStartLabel.setText(Localization.getString2(2131297617));
        _txtDateEndLabel.setText(Localization.getString2(2131297616));
        _txtForecastLabel.setText(Localization.getString2(2131297621));
        _txtActiveLabel.setText(Localization.getString2(2131297610));
    }

    @Override
    protected void initViews() {
        updateViews(0);
    }

    /**
     * A mask of 0 redraws every view; any other mask redraws only the sections whose flags it
     * contains. The progress bar is refreshed on every call whatever the mask.
     */
    private void updateViews(int viewFlags) {
        // обновляем суммный вид
        if(viewFlags == 0 || ViewFlags.VIEW_AMOUNT.includes(viewFlags)) {
            _txtAmount.setText(goalHelper.getAmountForEditStr().toStdString());
            _monthPayRangeBar.setMin(0);
            // The slider range follows the total amount, one step per 5000 units. Example: an
            // amount of 1,000,000 gives 1,000,000 / 100 / 50 = 200 steps.
            _monthPayRangeBar.setMax(Math.round(goalHelper.getAmount() / 100 / 50));
        }
        // обновляем имя
        if((viewFlags == 0 || ViewFlags.VIEW_DESC.includes(viewFlags)) && !_editGoalName.getText().toString().equals(goalHelper.getDesc().toStdString())) {
            _editGoalName.setText(goalHelper.getDesc().toStdString());
        }
        // обновляем дату начала
        if(viewFlags == 0 || ViewFlags.VIEW_DATE_START.includes(viewFlags)) {
            _txtDateStart.setText(goalHelper.getDateStartStr().toStdString());
        }
        // обновляем дату конца
        if(viewFlags == 0 || ViewFlags.VIEW_DATE_END.includes(viewFlags)) {
            _txtDateEnd.setText(goalHelper.getDateEndStr().toStdString());
        }
        // обновляем текст заметки
        if(viewFlags == 0 || ViewFlags.VIEW_NOTE.includes(viewFlags)) {
            _txtComment.setText(goalHelper.getNote().toStdString());
        }
        // обновляем прогноз
        if(viewFlags == 0 || ViewFlags.VIEW_DATE_PROJECTED.includes(viewFlags)) {
            _txtForecast.setText(goalHelper.getDateProjectedStr().toStdString());
        }
        // обновляем изображение
        if(viewFlags == 0 || ViewFlags.VIEW_PICTURE.includes(viewFlags)) {
            // A non-negative index selects a stock icon for the goal's type. Otherwise the custom
            // picture bytes are decoded and shown as a circular image.
            if(goalHelper.getPicIndex() >= 0) {
                _imgGoalImage.setImageDrawable(GoalExtStore.getInstance().getSecondaryIcon(this, goalHelper.getType(), goalHelper.getPicIndex()));
            } else {
                UnsignedCharVector chars = new UnsignedCharVector();
                if(goalHelper.getPicData(chars)) {
                    // The native vector is copied element by element into a Java byte array so
                    // BitmapFactory can decode it.
                    byte[] bytes = new byte[(int) chars.size()];
                    for(int i = 0; i < chars.size(); ++i) {
                        bytes[i] = (byte) chars.get(i);
                    }
                    // With no stored bytes the image view keeps whatever it showed before.
                    if(bytes.length != 0) {
                        RoundedBitmapDrawable drawable = BitmapHelper.createCircularBitmapDrawable(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        _imgGoalImage.setImageDrawable(drawable);
                    }
                }
            }
        }
        // обновляем валюту
        if(viewFlags == 0 || ViewFlags.VIEW_CURR.includes(viewFlags)) {
            _txtAmountCurrency.setText(goalHelper.getCurrIso().toStdString());
        }
        // обновляем счета
        if(viewFlags == 0 || ViewFlags.VIEW_ACC_ARR.includes(viewFlags)) {
            _txtAccount.setText(goalHelper.getAccStr().toStdString());
        }
        // обновляем ежемесячный взнос
        if(viewFlags == 0 || ViewFlags.VIEW_MONTHLY_AMOUNT.includes(viewFlags)) {
            _txtMonthPay.setText(goalHelper.getMonthlyAmountStr().toStdString());
            // Adding half a step (2500 of 5000) puts the slider on the nearest step. Example: a
            // monthly amount of 7600 gives (7600 + 2500) / 5000 ≈ 2.02, so step 2.
            _monthPayRangeBar.setProgress(Math.round((goalHelper.getMonthlyAmount() + 2500) / 100 / 50));
        }
        // обновляем количество месяцев
        if(viewFlags == 0 || ViewFlags.VIEW_MONTH_COUNT.includes(viewFlags)) {
            _txtMonthCount.setText(goalHelper.getMonthCountStr().toStdString());
        }
        // обновляем состояние цели
        if(viewFlags == 0) {
            // setChecked is called only on a mismatch, and the listener then finds the helper
            // already in that state and does nothing.
            if (_switchActive.isChecked() != (goalHelper.getState() == Goal.State.ACTIVE)) {
                _switchActive.setChecked(goalHelper.getState() == Goal.State.ACTIVE);
            }
            _btnPay.setText(goalHelper.getButtonNewTransStr().toStdString());
        }
        // обновляем шкалу прогресса цели
        _progressBar.setProgress(goalHelper.getPercentDone());
        _progressBar.setMark(goalHelper.getPercentTime(), null);
    }

    @Override
    protected Options createOptions() {
        // The title string depends on whether the goal is new; the message, delete and OK texts
        // are the same in both modes.
        Options options = new Options();
        options.title = Localization.getString2(isNew ? 2131297632 : 2131297620);
        options.message = Localization.getString2(2131296890);
        options.deleteText = Localization.getString2(2131296891);
        options.okText = Localization.getString2(2131296900);
        return options;
    }

    @Override
    protected boolean canDelete() {
        return true;
    }

    @Override
    protected TaskResult deleteItem() {
        // Deletion goes through the helper's static call with the current goal id. The REMOVE
        // event is posted only when the engine reports ERROR_NONE.
        GoalEditErrors error = GoalEditErrors.fromCode(GoalEditHelper.deleteById(goalHelper.getId()));
        if(error == GoalEditErrors.ERROR_NONE) {
            AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c", "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435");
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.GOAL, goalHelper.getId()));
        }
        return error == GoalEditErrors.ERROR_NONE ? TaskResult.success() : TaskResult.failure(error.name());
    }

    @Override
    protected void performAction(Action action) {
        // A goal without linked accounts is not acted on directly. The user is asked to confirm,
        // and confirming opens the account selector instead of running the action.
        if(goalHelper.getAccCount() == 0) {
            UserRequestHelper.ActionConfirmHelper.showConfirm(
                    this,
                    Localization.getString2(2131296618),
                    Localization.getString2(2131297636),
                    Localization.getString2(2131297451),
                    this::openAccountSelector);
        } else {
            action.run();
        }
    }

    /**
     * Called back from the confirmation in performAction; it opens the same dialog id 4 as a tap
     * on the account row.
     */
    final void openAccountSelector() {
        showAccountsDialog();
    }

    @Override
    protected TaskResult saveItem() {
        // Copies the name field into the helper if the two differ, so the saved description always
        // matches what is on screen.
        if(!goalHelper.getDesc().toStdString().equals(_editGoalName.getText().toString())) {
            goalHelper.setDesc(new Str(_editGoalName.getText().toString()));
        }
        GoalEditErrors error = GoalEditErrors.fromCode(goalHelper.save());
        if(error == GoalEditErrors.ERROR_NONE) {
            // isNew chooses between an ADD event and a CHANGE event; both carry the helper's goal
            // id, read after save.
            if(isNew) {
                AnalyticsHelper.logEventWithValue("\u0426\u0435\u043b\u044c",
                        "\u0421\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 (\u043d\u043e\u0432\u0430\u044f)",
                        goalHelper.getDesc().toStdString(), 0);
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.ADD, ListChangedEvent.EntityType.GOAL, goalHelper.getId()));
            } else {
                AnalyticsHelper.logEventWithValue("\u0426\u0435\u043b\u044c",
                        "\u0421\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0438\u0435 (\u0438\u0437\u043c\u0435\u043d\u0435\u043d\u043d\u0430\u044f)",
                        goalHelper.getDesc().toStdString(), 0);
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.GOAL, goalHelper.getId()));
            }
        }
        return error == GoalEditErrors.ERROR_NONE ? TaskResult.success() : TaskResult.failure(error.name());
    }

    @Override
    public void onCalculatorResult(CalculatorDialogFragment.CalculatorResult result, int dialogId, Bundle params) {
        // Results without a calculation are ignored. Both amounts are stored as absolute values,
        // so a negative result such as -300 is saved as 300.
        if(result.hasCalculation) {
            if(dialogId == 2) {
                int viewFlags = goalHelper.setMonthlyAmount(Math.abs(result.amount));
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u0435\u0436\u0435\u043c\u0435\u0441\u044f\u0447\u043d\u044b\u0439 \u043f\u043b\u0430\u0442\u0435\u0436 (\u043a\u0430\u043b\u044c\u043a\u0443\u043b\u044f\u0442\u043e\u0440)");
                markDirty();
                updateViews(viewFlags);
            } else if(dialogId == 3) {
                int viewFlags = goalHelper.setAmount(Math.abs(result.amount));
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430 \u043e\u0431\u0449\u0430\u044f \u0441\u0443\u043c\u043c\u0430");
                markDirty();
                updateViews(viewFlags);
            }
        }
    }

    @Override
    public List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String filter, int dialogId) {
        // Only the account dialog with id 4 may ask for data here; any other id throws.
        if(dialogId != 4)
        {
            throw new IllegalArgumentException("GoalEditActivity::onAccountMapRequest wrong request code");
        }
        return EngineHelper.AccountGroup.loadGroupsWithAccounts(filter);
    }

    @Override
    public void onCurrencySelected(SelectResult result, int dialogId) {
        // Currency results share onResult, where dialog id 8 handles them.
        onResult(result, dialogId);
    }

    @Override
    public void onResult(SelectResult result, int dialogId) {
        // Unsuccessful results are dropped. Ids 4, 6 and 8 match the account, note and currency
        // dialogs opened by this screen.
        if(result.success) {
            if (dialogId == 4) {
                // The chosen ids replace the goal's whole account set; an empty selection unlinks
                // every account and is logged separately.
                int viewFlags = goalHelper.setAccArr(EngineHelper.Converter.toIntVector(result.ids));
                if (result.ids.size() == 0) {
                    AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                            "\u041e\u0442\u0432\u044f\u0437\u0430\u043d\u0430 \u043e\u0442 \u0441\u0447\u0435\u0442\u043e\u0432");
                } else {
                    AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                            "\u0412\u044b\u0431\u0440\u0430\u043d\u044b \u043f\u0440\u0438\u0432\u044f\u0437\u0430\u043d\u043d\u044b\u0435 \u0441\u0447\u0435\u0442\u0430");
                }
                markDirty();
                updateViews(viewFlags);

            } else if (dialogId == 6) {
                int viewFlags = goalHelper.setNote(new Str(result.text));
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0412\u0432\u0435\u0434\u0435\u043d \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439");
                markDirty();
                updateViews(viewFlags);

            } else if (dialogId == 8) {
                // The currency dialog reports its choice as the first entry of ids.
                int viewFlags = goalHelper.setCurr(result.ids.get(0));
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0412\u044b\u0431\u0440\u0430\u043d\u0430 \u0432\u0430\u043b\u044e\u0442\u0430");
                markDirty();
                updateViews(viewFlags);

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole helper is stored as a parcelable wrapper together with the type flag, so an
        // in-progress edit survives recreation.
        outState.putParcelable("GOAL_STATE_KEY", GoalEditHelperWrapper.getFromGoalEditHelper(goalHelper));
        outState.putBoolean("IS_TYPE_ALREDY_SELECTED_KEY", typeSelected);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The wrapper's contents are copied back into the existing helper instead of replacing the
        // field, and the views are then redrawn in full.
        GoalEditHelperWrapper wrapper = savedInstanceState.getParcelable("GOAL_STATE_KEY");
        wrapper.toGoalEditHelper(goalHelper);
        typeSelected = savedInstanceState.getBoolean("IS_TYPE_ALREDY_SELECTED_KEY");
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 5 is the image picker and code 7 the pay transaction. For the picker, result type 2
        // carries a content Uri and type 3 carries a Bitmap.
        if(resultCode == RESULT_OK && requestCode == 5) {
            int result = data.getIntExtra("RESULT_TYPE_KEY", 0);
            if(result == 2) {
                Uri uri = data.getParcelableExtra("RESULT_DATA_KEY");
                InputStream stream = null;
                try {
                    stream = getContentResolver().openInputStream(uri);
                    Bitmap image = BitmapFactory.decodeStream(stream);
                    // Both branches scale the picture to 128 × 128 and compress it to PNG before
                    // handing the bytes to the helper.
                    image = Bitmap.createScaledBitmap(image, 128, 128, false);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    byte[] array = bos.toByteArray();
                    UnsignedCharVector vector = new UnsignedCharVector();
                    // Each byte is widened to short to fill the native vector that setPicData
                    // takes.
                    for(int i = 0; i < array.length; ++i) {
                        vector.add((short) array[i]);
                    }
                    int viewMask = goalHelper.setPicData(vector);
                    AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                            "\u0412\u044b\u0431\u0440\u0430\u043d\u0430 \u043a\u0430\u0441\u0442\u043e\u043c\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0430");
                    markDirty();
                    updateViews(viewMask);
                } catch (FileNotFoundException e) {
                    // If the Uri cannot be opened, the trace is printed and the goal's picture
                    // stays unchanged.
                    e.printStackTrace();
                } finally {
                    // The stream is closed on every path, and a failure while closing is ignored.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else if(result == 3) {
                Bitmap image = data.getParcelableExtra("RESULT_DATA_KEY");
                image = Bitmap.createScaledBitmap(image, 128, 128, false);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] array = bos.toByteArray();
                UnsignedCharVector vector = new UnsignedCharVector();
                for(int i = 0; i < array.length; ++i) {
                    vector.add((short) array[i]);
                }
                int viewMask = goalHelper.setPicData(vector);
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0412\u044b\u0431\u0440\u0430\u043d\u0430 \u043a\u0430\u0441\u0442\u043e\u043c\u043d\u0430\u044f \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0430");
                markDirty();
                updateViews(viewMask);
            }
        } else if(resultCode == RESULT_OK && requestCode == 7) {
            // After a payment is saved, every view is redrawn from the helper.
            initViews();
        }
    }

    @Override
    public void onGoalTypeSelected(int dialogId, boolean result, Goal.Type type) {
        if(dialogId == 1) {
            if(result) {
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0412\u044b\u0431\u0440\u0430\u043b\u0438 \u0442\u0438\u043f");
                int viewFlags = goalHelper.setType(type);
                // Index 0 makes updateViews show the stock icon at index 0 for the new type. Both
                // setters' masks are OR-ed so a single redraw covers them.
                viewFlags |= goalHelper.setPicIndex(0);
                // The total-amount calculator opens only the first time a new goal gets its type,
                // not on later type changes.
                boolean needShowTotalCalc = isNew && !typeSelected;
                typeSelected = true;
                markDirty();
                updateViews(viewFlags);
                if(needShowTotalCalc) {
                    showTotalCalculator();
                }
            } else {
                AnalyticsHelper.logEvent("\u0426\u0435\u043b\u044c",
                        "\u0422\u0438\u043f \u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043b\u0438, \u043e\u0442\u043c\u0435\u043d\u0430 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f \u0446\u0435\u043b\u0438");
                finish();
            }
        }
    }

    /**
     * Wraps the helper's view constants so updateViews can test a mask returned by the helper's
     * setters.
     */
    public enum ViewFlags {
        VIEW_DESC(GoalEditHelper.VIEW_DESC),
        VIEW_NOTE(GoalEditHelper.VIEW_NOTE),
        VIEW_TYPE(GoalEditHelper.VIEW_TYPE),
        VIEW_AMOUNT(GoalEditHelper.VIEW_AMOUNT),
        VIEW_CURR(GoalEditHelper.VIEW_CURR),
        VIEW_DATE_START(GoalEditHelper.VIEW_DATE_START),
        VIEW_DATE_END(GoalEditHelper.VIEW_DATE_END),
        VIEW_STATE(GoalEditHelper.VIEW_STATE),
        VIEW_PICTURE(GoalEditHelper.VIEW_PICTURE),
        VIEW_ACC_ARR(GoalEditHelper.VIEW_ACC_ARR),
        VIEW_MONTH_COUNT(GoalEditHelper.VIEW_MONTH_COUNT),
        VIEW_MONTHLY_AMOUNT(GoalEditHelper.VIEW_MONTHLY_AMOUNT),
        VIEW_DATE_PROJECTED(GoalEditHelper.VIEW_DATE_PROJECTED);

        private long flagValue;

        ViewFlags(long value) {
            flagValue = value;
        }

        /**
         * True when any bit of this flag's value is set in the mask. A mask of 0 contains no bits,
         * which is why updateViews treats 0 separately as a full redraw.
         */
        boolean includes(int flags) {
            return (flags & flagValue) > 0;
        }
    }

}
