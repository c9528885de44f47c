/*
 * Runs a keypad calculator screen that builds an expression as a list of string tokens, evaluates
 * it on "=", and can read keys and results aloud. Every key press goes through onClick. It either
 * edits the token list directly (clear, delete, equals), or it derives a tag, asks
 * ExpressionCalculator.compareOperators how that tag fits after currentNumber, applies one of six
 * edit cases and redraws the expression from the list. expressionList, currentNumber and newInput
 * are shared state that every branch must keep in step. Spoken feedback uses a SoundPlayer built
 * on a background executor, plus a queue that soundHandler drains one entry per timer tick.
 * initData must run before any click, because it creates the queue, the timer and the first "0"
 * token.
 */
package com.gtdev5.zgjt.ui.activity.other.caculater;

import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class CaculaterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key under which the sound on/off flag is stored; initData reads it and
     * toggleSound writes it.
     */
    public static String needSoundKey = "is_need_sound";
    @BindView(R.id.tv_curent_number)
    TextView text_express;
    //结果框
    @BindView(R.id.tv_numberrecord)
    TextView text_result;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_kl)
    TextView tvKl;
    @BindView(R.id.tv_kr)
    TextView tvKr;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_x)
    TextView tvX;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    /**
     * Tokens of the expression being typed: each entry is a number being built or a single
     * operator, bracket or π, and the displayed expression is their concatenation. initData seeds
     * it with "0", and clear, delete and equals always leave at least one entry, which the
     * size()-1 lookups in onClick rely on.
     */
    ArrayList<String> expressionList = new ArrayList<>();
    /**
     * Mirrors the last token of expressionList and is what compareOperators compares the next key
     * against.
     */
    String currentNumber = "0";
    /**
     * True right after clear, a resetting delete or "=", so the next key may replace the last
     * token instead of extending it; handling any tag key sets it back to false.
     */
    boolean newInput = true;
    ExpressionCalculator evaluator = new ExpressionCalculator();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_copy)
    View viewCopy;
    boolean calculating = false;
    @BindView(R.id.iv_nosound)
    ImageView ivNosound;
    private boolean soundEnabled;
    /**
     * Created on the executor thread in initData, so it is null for a short time; every use checks
     * for null and skips the sound until then.
     */
    private SoundPlayer soundPlayer;
    /**
     * Raw sound ids to be spoken in order; onClick clears it on every press.
     */
    private List<Integer> pendingSounds;
    private Timer timer;

    private ExecutorService executor;


    /**
     * Plays and removes the head of pendingSounds for each message 0 the timer posts, so a queued
     * result is spoken one sound per 500 ms tick. The head is removed even while soundPlayer is
     * still null, so those sounds are dropped rather than delayed.
     */
    private Handler soundHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && pendingSounds.size() != 0) {
                if (soundPlayer != null) {
                    soundPlayer.play(pendingSounds.get(0), soundEnabled);
                }
                pendingSounds.remove(0);
            }
        }
    };

    /**
     * Copies text_result, which after "=" holds the expression that was evaluated, not the result
     * shown in text_express.
     */
    private void copyRecord() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(text_result.getText());
        showToast("复制成功");
    }

    /**
     * Queues one sound per digit or point, only when the whole text is a plain decimal number; any
     * other text, such as "Error", queues nothing. A leading minus passes the pattern but has no
     * case, so "-3.5" queues num3, point, num5.
     */
    private void queueSoundsForText(String text) {
        // 检查是否为纯数字
        if (Pattern.compile("^(\\-?)\\d+(\\.\\d+)?$").matcher(text).matches()) {
            char[] chars = text.toCharArray();
            if (pendingSounds == null) {
                pendingSounds = new ArrayList<>();
            }
            for (char c : chars) {
                switch (String.valueOf(c)) {
                    case "0":
                        pendingSounds.add(R.raw.num0);
                        break;
                    case "1":
                        pendingSounds.add(R.raw.num1);
                        break;
                    case "2":
                        pendingSounds.add(R.raw.num2);
                        break;
                    case "3":
                        pendingSounds.add(R.raw.num3);
                        break;
                    case "4":
                        pendingSounds.add(R.raw.num4);
                        break;
                    case "5":
                        pendingSounds.add(R.raw.num5);
                        break;
                    case "6":
                        pendingSounds.add(R.raw.num6);
                        break;
                    case "7":
                        pendingSounds.add(R.raw.num7);
                        break;
                    case "8":
                        pendingSounds.add(R.raw.num8);
                        break;
                    case "9":
                        pendingSounds.add(R.raw.num9);
                        break;
                    case ".":
                        pendingSounds.add(R.raw.point);
                        break;
                }
            }
        }
    }


    /**
     * Plays the sound for a single key label at once, only when sound is on; labels with no case,
     * such as brackets, stay silent.
     */
    private void playKeySound(String key) {
        if (soundEnabled && soundPlayer != null) {
            switch (key) {
                case "0":
                    soundPlayer.play(R.raw.num0);
                    break;
                case "1":
                    soundPlayer.play(R.raw.num1);
                    break;
                case "2":
                    soundPlayer.play(R.raw.num2);
                    break;
                case "3":
                    soundPlayer.play(R.raw.num3);
                    break;
                case "4":
                    soundPlayer.play(R.raw.num4);
                    break;
                case "5":
                    soundPlayer.play(R.raw.num5);
                    break;
                case "6":
                    soundPlayer.play(R.raw.num6);
                    break;
                case "7":
                    soundPlayer.play(R.raw.num7);
                    break;
                case "8":
                    soundPlayer.play(R.raw.num8);
                    break;
                case "9":
                    soundPlayer.play(R.raw.num9);
                    break;
                case ".":
                    soundPlayer.play(R.raw.point);
                    break;
                case "+":
                    soundPlayer.play(R.raw.add);
                    break;
                case "-":
                    soundPlayer.play(R.raw.minus);
                    break;
                case "×":
                    soundPlayer.play(R.raw.multiply);
                    break;
                case "÷":
                    soundPlayer.play(R.raw.divide);
                    break;
            }
        }
    }

    /**
     * Flips the flag, stores it under needSoundKey so the next visit starts in the same state, and
     * swaps the icon (erge_h for on, erge for off).
     */
    private void toggleSound() {
        soundEnabled = !soundEnabled;
        PreferenceHelper.putValue(context, needSoundKey, soundEnabled);
        if (soundEnabled) {
            ivNosound.setImageResource(R.mipmap.erge_h);
        } else {
            ivNosound.setImageResource(R.mipmap.erge);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_caculater;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields through CaculaterActivity_ViewBinding; the listener calls
        // below need them set.
        ButterKnife.bind(this);
        setStatusBarColorRes(R.color.daxiaoxie_statubar);
        ivBack.setOnClickListener(view -> finish());
        ivNosound.setOnClickListener(view -> toggleSound());
        // Clear, delete, bracket, digit, operator, π and equals keys all route to onClick; back,
        // sound and both copy targets use their own lambdas.
        tvClear.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvCopy.setOnClickListener(view -> copyRecord());
        viewCopy.setOnClickListener(view -> copyRecord());
        tvKl.setOnClickListener(this);
        tvKr.setOnClickListener(this);
        tvB.setOnClickListener(this);
        tvC.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tvX.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tv0.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        tvEqual.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to off when nothing is stored yet.
        soundEnabled = (Boolean) PreferenceHelper.getValue(context, needSoundKey, false);
        if (soundEnabled) {
            ivNosound.setImageResource(R.mipmap.erge_h);
        } else {
            ivNosound.setImageResource(R.mipmap.erge);
        }
        // 创建单线程池来顺序执行任务
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 在后台线程中初始化SoundPlayer
                soundPlayer = SoundPlayer.create(context);
            }
        });
        timer = new Timer();
        // Created before the timer starts, because both the timer task and onClick use it without
        // a null check.
        pendingSounds = new ArrayList<>();
        // Starts at once and repeats every 500 ms until onDestroy cancels it. It only posts to
        // soundHandler, so the list is changed on the handler's thread, not the timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (pendingSounds.size() != 0) {
                    soundHandler.sendEmptyMessage(0);
                }
            }
        }, 0, 500);
        // Seeds the token list so the first key is compared against "0" and the list is never
        // empty.
        expressionList.add("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 500 ms ticks; shutdown lets a pending SoundPlayer creation finish but accepts
        // no new tasks.
        timer.cancel();
        executor.shutdown();
    }

    @Override
    public void onClick(View view) {
        // Both stay empty for clear, delete and equals, which skips the tag handling at the end;
        // every other key sets tag to the text to insert.
        String newNumber = "";
        String tag = "";
        // Drops sounds still queued from an earlier "=", so a new press is not talked over.
        pendingSounds.clear();
        switch (view.getId()) {
            case R.id.tv_clear:
                if (soundPlayer != null) {
                    soundPlayer.play(R.raw.clear,soundEnabled);
                }
                // Back to a single "0" token with newInput true, the same state initData sets up.
                expressionList.clear();
                currentNumber = "0";
                expressionList.add(currentNumber);
                text_express.setText(currentNumber);
                text_result.setText("");
                newInput = true;
                break;
            case R.id.iv_delete:
                if (soundPlayer != null) {
                    soundPlayer.play(R.raw.delete,soundEnabled);
                }
                // Single token: trim its last character, unless it is one character long or came
                // from "=" or clear; in those cases reset to "0". E.g. typing 123 then delete
                // gives "12", while deleting a result "15" resets to "0".
                if (expressionList.size() == 1) {
                    String expression_str = text_express.getText().toString();
                    if (String.valueOf(expressionList.get(0)).length() != 1 && !newInput) {
                        String result = expression_str.substring(0, expression_str.length() - 1);
                        expressionList.set(0, result);
                        text_express.setText(result);
                        text_result.setText("");
                    } else {
                        expressionList.clear();
                        currentNumber = "0";
                        expressionList.add(currentNumber);
                        text_express.setText(currentNumber);
                        text_result.setText("");
                        newInput = true;
                    }
                } else {
                    // Several tokens: trim the last one, or remove it when it is one character.
                    // E.g. ["12", "+", "34"] becomes ["12", "+", "3"]; from ["12", "+"] the "+" is
                    // removed and currentNumber goes back to "12".
                    String current_data_str = expressionList.get(expressionList.size() - 1);
                    int current_data_length = current_data_str.length();
                    if (current_data_length == 1) {
                        expressionList.remove(expressionList.size() - 1);
                        currentNumber = expressionList.get(expressionList.size() - 1);
                    } else {
                        current_data_str = current_data_str.substring(0, current_data_str.length() - 1);
                        expressionList.set(expressionList.size() - 1, current_data_str);
                        currentNumber = current_data_str;
                    }
                    String expressionText = "";
                    for (int i = 0; i < expressionList.size(); i++) {
                        expressionText += expressionList.get(i);
                    }
                    text_express.setText(expressionText);
                }
                break;
            case R.id.tv_kl:
            case R.id.tv_kr:
            case R.id.tv_c:
            case R.id.tv_7:
            case R.id.tv_8:
            case R.id.tv_9:
            case R.id.tv_4:
            case R.id.tv_5:
            case R.id.tv_6:
            case R.id.tv_1:
            case R.id.tv_2:
            case R.id.tv_3:
            case R.id.tv_0:
            case R.id.tv_point:
            case R.id.tv_x:
            case R.id.tv_reduce:
            case R.id.tv_add:
                // The key's own label becomes the token, so changing a label in the layout changes
                // both the token and which sound, if any, playKeySound picks.
                newNumber = ((TextView) view).getText().toString();
                playKeySound(newNumber);
                tag = newNumber;
                break;
            case R.id.tv_b:
                // π is fixed here rather than read from the key, and no key sound is played for
                // it.
                newNumber = "π";
                tag = newNumber;
                break;
            case R.id.tv_equal:
                newInput = true;
                // Nothing to evaluate with one token; newInput is already true, so the next key
                // can replace that token.
                if (expressionList.size() <= 1) {
                    return;
                }
                // 1.计算表达式，结果为字符串
                String result = evaluator.evaluate(expressionList);
                // 2.将原表达式放入记录框
                String text_express_str = text_express.getText().toString();
                // The evaluated expression moves to the record line and the result becomes the
                // only token, so further keys continue from it.
                text_result.setText(text_express_str);
                expressionList.clear();
                text_express.setText(result);
                // The queue is spoken by soundHandler as "equal" followed by each digit of the result.
                pendingSounds.add(R.raw.equal);
                queueSoundsForText(result);


                //输入错误提示
                if (result.equals("Error")) {
                    Toast.makeText(this, "输入错误", Toast.LENGTH_SHORT).show();
                    // The list gets "0" so later input continues from zero, while text_express
                    // still shows the "Error" text set above.
                    result = "0";
                } else if (result.equals("Error")) {
                    Toast.makeText(this, "错误", Toast.LENGTH_SHORT).show();
                    result = "0";
                }
                expressionList.add(result);
                currentNumber = result;
                // Emptied so the tag handling below is skipped; the result token was already set
                // directly.
                tag = "";
                break;
        }
        if (!tag.equals("")) {
            // errorType picks how the tag is applied in the switch below; the checks in between
            // may override what compareOperators returned.
            int errorType = evaluator.compareOperators(currentNumber, tag);
            // A closing bracket is added only while the tokens hold more "(" than ")". E.g. ["(",
            // "2", "+", "3"] has 1 against 0, so ")" is appended; ["(", "2", ")"] has 1 and 1, so
            // the key is refused with a toast.
            if (")".equals(tag) && errorType == 1) {
                int leftBrackets = 0, rightBrackets = 0;
                for (int i = 0; i < expressionList.size(); i++) {
                    if ("(".equals(expressionList.get(i))) {
                        leftBrackets += 1;
                    } else if (")".equals(expressionList.get(i))) {
                        rightBrackets += 1;
                    }
                }
                if (leftBrackets > rightBrackets) {
                    errorType = 1;
                } else {
                    errorType = 4;
                }
            } else if (newInput == true) {
                if (ExpressionCalculator.isOperand(tag) && errorType == 2) {
                    errorType = 3;
                } else if (errorType == 4 && ExpressionCalculator.isUnaryFunction(tag)) {
                    if (ExpressionCalculator.isBinaryOperator(tag)) {
                        errorType = 6;
                    } else {
                        errorType = 3;
                    }
                }
            }
            // 1 and 5 append the tag as a new token, 2 extends the last token, 3 and 6 replace it,
            // and 4 leaves the list unchanged and shows a toast.
            switch (errorType) {
                case 1:
                    expressionList.add(tag);
                    currentNumber = tag;
                    break;
                case 2:
                    currentNumber = expressionList.get(expressionList.size() - 1);
                    currentNumber = currentNumber + tag;
                    expressionList.set(expressionList.size() - 1, currentNumber);
                    break;
                case 3:
                    currentNumber = expressionList.get(expressionList.size() - 1);
                    currentNumber = tag;
                    expressionList.set(expressionList.size() - 1, currentNumber);
                    break;
                case 4:
                    Toast.makeText(this, "不可输入", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    expressionList.add(tag);
                    currentNumber = tag;
                    break;
                case 6:
                    currentNumber = expressionList.get(expressionList.size() - 1);
                    currentNumber = tag;
                    expressionList.set(expressionList.size() - 1, currentNumber);
                    break;
            }
            // The display is rebuilt from the list even when case 4 changed nothing, and newInput
            // is cleared so the next digit extends rather than replaces.
            String expressionText = "";
            for (int i = 0; i < expressionList.size(); i++) {
                expressionText += expressionList.get(i);
            }
            text_express.setText(expressionText);
            newInput = false;
        }
    }
}
