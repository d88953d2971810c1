/*
 * Runs a button-driven calculator: each key appends a character to the input text, and the equals
 * key appends '=' and passes the whole string to evaluate, whose result goes to the result view.
 * evaluate first replaces each bracketed group by its value through recursive calls, then splits
 * the flat string into an operator list and an operand list. reducePrecedence and applyOperator
 * call each other, folding one operator per step, multiplication and division before addition and
 * subtraction, until one operand is left. Arithmetic is done with BigDecimal on the operand
 * strings. After equals, keys other than delete and clear are ignored until clear.
 */
package galdenia.com.sjdfaooli.activity.bill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yhwylh.vhuoadqwe.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算器：支持括号和四则运算， 例如(1/2)+(2*3)
 */
public class CalculatorActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * 都是控件
     */
    TextView inputView;
    TextView resultView;

    //数字键
    Button digit0Button;
    Button digit1Button;
    Button digit2Button;
    Button digit3Button;
    Button digit4Button;
    Button digit5Button;
    Button digit6Button;
    Button digit7Button;
    Button digit8Button;
    Button digit9Button;

    //符号键
    Button pointButton;  //点
    Button leftBracketButton; //左括号
    Button rightBracketButton; //右括号
    Button plusButton;
    Button subtractButton;
    Button multiplyButton;
    Button divisionButton;

    //功能键
    Button clearButton; //清屏
    Button deleteButton; //删除
    Button equalButton; //等号

    /**
     * Set by the equals key and reset only by clear; while true, digit, point, bracket and
     * operator keys do nothing, but delete still trims the text.
     */
    boolean justEvaluated = false;


    /**
     * 根据输入expression, 对其进行表达式操作计算
     */
    public static String evaluate(String expression) {

        // Callers must end the expression with '=', since only that character flushes the last
        // operand into operands. An empty string returns empty, and a bare "=" yields one empty
        // operand, so it also returns empty.
        String evaluatedString = "";

        // If no input is given return an empty value
        if (expression.equals("")) {
            return evaluatedString;
        }

        //如果包含(),则先对()中的进行计算
        if (expression.contains("(") && expression.contains(")")) {
            int leftIndex = expression.indexOf("(");
            String startString = "";
            //保留(之前的部分
            if (leftIndex > 0) {
                startString = expression.substring(0, leftIndex);
            }

            String withoutStartString = expression.substring(leftIndex + 1);
            // Counts '(' seen inside the current group so a nested ')' is not taken as the group's
            // end; for ((1+2)*3)= the inner ')' only lowers the count, and (1+2)*3 as a whole is
            // evaluated recursively.
            int leftBracketCount = 0;
            for (int i = 0; i < withoutStartString.length(); i++) { //寻找与之匹配的右括号
                if ("(".equals(withoutStartString.charAt(i) + "")) {
                    leftBracketCount++;
                } else if (")".equals(withoutStartString.charAt(i) + "")
                        && leftBracketCount == 0) {

                    // The group's contents get '=' appended so the recursive call flushes their
                    // last operand.
                    evaluatedString = evaluate(withoutStartString.substring(0, i) + "=");
                    startString += evaluatedString;

                    if (i + 1 < withoutStartString.length()) {

                        String endString = withoutStartString.substring(i + 1);

                        //接着寻找左括号(
                        leftIndex = endString.indexOf("(");

                        if (leftIndex == -1) {
                            //没有找到左括号
                            startString = startString + endString;
                            break;
                        } else {
                            //找到左括号：把它之前的部分加入startString，继续处理括号内的内容
                            if (leftIndex > 0) {
                                String endStartString = endString.substring(0, leftIndex);
                                startString = startString + endStartString;
                            }

                            withoutStartString = endString.substring(leftIndex + 1);
                            // Set to -1 so the loop's i++ restarts at index 0 of the new
                            // remainder, which begins just after the next '('.
                            i = -1;
                        }
                    } else {
                        // A ')' at the very end leaves nothing after the group to append.
                        break;
                    }
                } else if (")".equals(withoutStartString.charAt(i) + "")) {
                    leftBracketCount--;
                }
            }
            expression = startString;
        }

        // Flat pass: characters between operators build one operand string, so once '=' is reached
        // operands holds one more entry than operators; 12+3.5= gives operands [12, 3.5] and
        // operators [+]. A '-' that opens an operand is its sign, so 2*(1-3)=, flattened to 2*-2=,
        // gives operands [2, -2] and operators [*].
        char[] charArray = expression.toCharArray();
        List<String> operators = new ArrayList<>();
        List<String> operands = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        for (char c : charArray) {
            //operand: 操作数
            String operand = builder.toString();

            //若遇到运算符，则将操作数放进operands
            if ((c == '+' || c == '-' || c == '*' || c == '/') && !(c == '-' && operand.isEmpty())) {
                operators.add(String.valueOf(c)); //运算符
                operands.add(operand);

                // Clears the builder so the next characters start a new operand.
                builder.delete(0, builder.length());
            } else if (c == '=') {  //若遇到等号，则把最后一个操作数放进operands
                operands.add(builder.toString());
            } else {
                builder.append(c);
            }
        }

        return reducePrecedence(operators, operands);
    }


    /**
     * 按优先级计算：先按出现顺序计算乘除，再按顺序计算加减
     */
    public static String reducePrecedence(List<String> operators, List<String> operands) {
        // Each call applies exactly one operator and recurses through applyOperator, so when that
        // returns the lists are fully reduced and the later checks find nothing to do. Whichever
        // of '*' and '/' comes first is applied before any '+' or '-'; otherwise the first
        // remaining operator is applied, giving left-to-right order. Trace 2+3*4-6/2=: * gives
        // [2,12,6,2], / gives [2,12,3.00], + gives [14,3.00], and - gives 11.00.
        if (operators.size() > 0) {
            int multiplyFlag = operators.indexOf("*");
            int divisionFlag = operators.indexOf("/");

            if ((multiplyFlag != -1 && divisionFlag != -1 && divisionFlag < multiplyFlag)
                    || (operators.contains("/") && !operators.contains("*"))) {

                applyOperator("/", operators, operands);
            }

            if ((multiplyFlag != -1 && divisionFlag != -1 && divisionFlag > multiplyFlag)
                    || (operators.contains("*") && !operators.contains("/"))) {

                //求乘积
                applyOperator("*", operators, operands);
            }

            if (operators.size() > 0) {
                String sign = operators.get(0);
                applyOperator(sign, operators, operands);
            }
        }

        // With no operators this returns the single operand string unchanged, so the input 7=
        // yields 7.
        return operands.get(0);
    }

    public static String applyOperator(String sign, List<String> operators, List<String> operands) {
        // indexOf finds the first occurrence, and operand i sits left of operator i, so the two
        // sides are operands index and index+1.
        int index = operators.indexOf(sign);

        //使用BigDecimal做运算，避免浮点精度问题
        BigDecimal num1 = new BigDecimal(operands.get(index));
        BigDecimal num2 = new BigDecimal(operands.get(index + 1));

        BigDecimal result;
        switch (sign) {
            case "+":
                result = num1.add(num2);
                break;
            case "-":
                result = num1.subtract(num2);
                break;

            case "*":
                result = num1.multiply(num2);
                break;

            case "/":
                // Quotients are rounded to two decimals, half up: 1/3 gives 0.33, 2/3 gives 0.67
                // and 1/2 gives 0.50. A zero divisor makes BigDecimal.divide throw
                // ArithmeticException.
                result = num1.divide(num2, 2, RoundingMode.HALF_UP);
                break;

            default:
                result = num1.add(num2);
                break;
        }
        //将计算操作数结果放进集合
        operands.set(index, String.valueOf(result));

        //移除用到计算过的操作符和操作数
        operators.remove(index);
        // Removing the right-hand operand after the operator keeps operands one longer than
        // operators; the result already sits at index.
        operands.remove(index + 1);

        // Recursing applies the next operator; the chain ends when reducePrecedence finds no
        // operators left.
        return reducePrecedence(operators, operands);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Read once before the switch, so each key appends to the text shown at the moment of the
        // click.
        String input = inputView.getText().toString();

        switch (v.getId()) {
            //清屏
            case R.id.clear:
                inputView.setText("");
                resultView.setText("");
                justEvaluated = false;
                break;

            //点
            case R.id.point:
                if (!justEvaluated) {
                    inputView.setText(input + ".");
                }
                break;

            //左括弧
            case R.id.left_bracket:
                if (!justEvaluated) {
                    inputView.setText(input + "(");
                }
                break;

            //右括弧
            case R.id.right_bracket:
                if (!justEvaluated) {
                    inputView.setText(input + ")");
                }
                break;

            //加法：
            case R.id.plus:
                if (!justEvaluated) {
                    inputView.setText(input + "+");
                }
                break;

            //减法：
            case R.id.subtract:
                if (!justEvaluated) {
                    inputView.setText(input + "-");
                }
                break;

            //乘法：
            case R.id.multiply:
                if (!justEvaluated) {
                    inputView.setText(input + "*");
                }
                break;

            //除法：
            case R.id.division:
                if (!justEvaluated) {
                    inputView.setText(input + "/");
                }
                break;

            //删除:
            case R.id.delete:
                // Not gated by justEvaluated, so it can trim the appended '='; on empty text it
                // does nothing.
                if (!input.equals("")) {
                    inputView.setText(input.substring(0, input.length() - 1));
                }
                break;

            //等号：
            case R.id.equal: {

                // The '=' stays visible in the input and also terminates the last operand for
                // evaluate.
                String inputAfter = input + "="; //将"="添加到字符串的末尾

                inputView.setText(inputAfter);

                justEvaluated = true;

                //计算开始：
                try {
                    resultView.setText(evaluate(inputAfter));
                } catch (RuntimeException e) {
                    // An empty or malformed operand (5+=, 1.2.3=), a zero divisor (1/0=) or brackets
                    // out of order, as in )(=, leave nothing to show but an error.
                    resultView.setText("错误");
                }
            }
            break;


            case R.id.btn_0:
                if (!justEvaluated) {
                    inputView.setText(input + "0");
                }
                break;

            case R.id.btn_1:
                if (!justEvaluated) {
                    inputView.setText(input + "1");
                }
                break;

            case R.id.btn_2:
                if (!justEvaluated) {
                    inputView.setText(input + "2");
                }
                break;

            case R.id.btn_3:
                if (!justEvaluated) {
                    inputView.setText(input + "3");
                }
                break;

            case R.id.btn_4:
                if (!justEvaluated) {
                    inputView.setText(input + "4");
                }
                break;

            case R.id.btn_5:
                if (!justEvaluated) {
                    inputView.setText(input + "5");
                }
                break;

            case R.id.btn_6:
                if (!justEvaluated) {
                    inputView.setText(input + "6");
                }
                break;

            case R.id.btn_7:
                if (!justEvaluated) {
                    inputView.setText(input + "7");
                }
                break;

            case R.id.btn_8:
                if (!justEvaluated) {
                    inputView.setText(input + "8");
                }
                break;

            case R.id.btn_9:
                if (!justEvaluated) {
                    inputView.setText(input + "9");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_calculator);

        inputView = findViewById(R.id.input);
        resultView = findViewById(R.id.result);

        //0-9按键
        digit0Button = findViewById(R.id.btn_0);
        digit1Button = findViewById(R.id.btn_1);
        digit2Button = findViewById(R.id.btn_2);
        digit3Button = findViewById(R.id.btn_3);
        digit4Button = findViewById(R.id.btn_4);
        digit5Button = findViewById(R.id.btn_5);
        digit6Button = findViewById(R.id.btn_6);
        digit7Button = findViewById(R.id.btn_7);
        digit8Button = findViewById(R.id.btn_8);
        digit9Button = findViewById(R.id.btn_9);

        //符号：
        pointButton = findViewById(R.id.point);
        leftBracketButton = findViewById(R.id.left_bracket);
        rightBracketButton = findViewById(R.id.right_bracket);
        plusButton = findViewById(R.id.plus);
        subtractButton = findViewById(R.id.subtract);
        multiplyButton = findViewById(R.id.multiply);
        divisionButton = findViewById(R.id.division);

        //功能键
        equalButton = findViewById(R.id.equal);
        deleteButton = findViewById(R.id.delete);
        clearButton = findViewById(R.id.clear);

        //以下为数字、符号、功能键添加点击监听事件
        digit0Button.setOnClickListener(this);
        digit1Button.setOnClickListener(this);
        digit2Button.setOnClickListener(this);
        digit3Button.setOnClickListener(this);
        digit4Button.setOnClickListener(this);
        digit5Button.setOnClickListener(this);
        digit6Button.setOnClickListener(this);
        digit7Button.setOnClickListener(this);
        digit8Button.setOnClickListener(this);
        digit9Button.setOnClickListener(this);

        pointButton.setOnClickListener(this);
        leftBracketButton.setOnClickListener(this);
        rightBracketButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        subtractButton.setOnClickListener(this);
        multiplyButton.setOnClickListener(this);
        divisionButton.setOnClickListener(this);

        equalButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        //Toolbar添加监听事件(关闭当前页面)
        findViewById(R.id.toolbar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
