package com.gtdev5.zgjt.ui.activity.other.caculater;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The calculator's rules. Tokens are what CaculaterActivity keeps in its list: numbers
 * ("12", "0.", "-3" from an earlier result), "π", "(", ")" and the operators "+", "-", "×", "÷".
 */
public class ExpressionCalculator {

    /** The text evaluate returns for any expression it cannot compute. */
    private static final String ERROR = "Error";
    /**
     * This is the exact value of the double. Operations round it to WORK, and "π" alone prints as
     * 3.14159265358979.
     */
    private static final BigDecimal PI = new BigDecimal(Math.PI);
    /** Working precision; the result is rounded once more to RESULT_DIGITS significant digits. */
    private static final MathContext WORK = MathContext.DECIMAL64;
    /**
     * One digit under WORK's 16, so last-digit noise is dropped: "1", "÷", "3", "×", "3" gives
     * 0.9999999999999999 and prints "1".
     */
    private static final MathContext RESULT_DIGITS = new MathContext(15, RoundingMode.HALF_UP);

    /** Unary minus (or plus) on the operator stack. */
    private static final String NEGATE = "neg";
    /**
     * Kept apart from "+" and "-" because they take one value, not two.
     */
    private static final String POSITIVE = "pos";

    /**
     * Evaluates the tokens with operator precedence (× and ÷ before + and -) and brackets, so
     * "12", "+", "3", "×", "4" gives "24". A "+" or "-" at the start or after "(" or an operator is
     * a sign. The result is a plain number without trailing zeros ("2.5", "-4"); a malformed
     * expression (missing operand, unbalanced brackets, an unknown token) or a division by zero
     * gives "Error"; it never throws.
     */
    public String evaluate(List<String> tokens) {
        try {
            return toText(compute(tokens));
        } catch (RuntimeException e) {
            return ERROR;
        }
    }

    /**
     * Decides how tag joins the token list when last is its last token:
     * 1 appends tag as a new token after a complete operand (an operator or ")"),
     * 2 appends tag to the last token (a digit or "." continuing a number),
     * 3 replaces the last token (a digit in place of a lone "0"),
     * 4 rejects tag,
     * 5 appends tag as a new token that starts an operand (after an operator or "("),
     * 6 replaces the last operator with another one.
     */
    public int compareOperators(String last, String tag) {
        boolean digit = tag.length() == 1 && Character.isDigit(tag.charAt(0));
        if (isNumber(last)) {
            if (digit) {
                // A digit after a lone "0" replaces it, so there are no leading zeros: "0" then
                // "5" gives "5".
                return "0".equals(last) ? 3 : 2;
            }
            if (".".equals(tag)) {
                return last.contains(".") ? 4 : 2;
            }
            // After a number only an operator or ")" may follow. "(" and "π" are rejected, since
            // there is no implied ×.
            return isBinaryOperator(tag) || ")".equals(tag) ? 1 : 4;
        }
        if ("π".equals(last) || ")".equals(last)) {
            return isBinaryOperator(tag) || ")".equals(tag) ? 1 : 4;
        }
        boolean startsOperand = digit || "π".equals(tag) || "(".equals(tag);
        if ("(".equals(last)) {
            // After "(" the only sign accepted is "-".
            return startsOperand || "-".equals(tag) ? 5 : 4;
        }
        if (isBinaryOperator(last)) {
            if (startsOperand) {
                return 5;
            }
            // After an operator, another operator, "-" included, replaces it. "." is rejected
            // here.
            return isBinaryOperator(tag) ? 6 : 4;
        }
        return 4;
    }

    /**
     * A number token (digits with an optional ".", and an optional leading "-" as results carry)
     * or π.
     */
    public static boolean isOperand(String token) {
        return isNumber(token) || "π".equals(token);
    }

    /**
     * A token that applies to what follows it: "(" opens a group and "-" can negate. After "="
     * such a key replaces the result instead of being rejected.
     */
    public static boolean isUnaryFunction(String token) {
        return "(".equals(token) || "-".equals(token);
    }

    public static boolean isBinaryOperator(String token) {
        return "+".equals(token) || "-".equals(token) || "×".equals(token) || "÷".equals(token);
    }

    private static boolean isNumber(String token) {
        // Accepts "0.", ".5" and "-3"; a lone "-" or "." is not a number.
        return token.matches("-?(\\d+\\.?\\d*|\\.\\d+)");
    }

    /**
     * Shunting-yard: operators wait on a stack until one of lower or equal precedence (or ")")
     * arrives, and each applied operator takes its operands from the value stack.
     */
    private static BigDecimal compute(List<String> tokens) {
        Deque<BigDecimal> values = new ArrayDeque<>();
        Deque<String> operators = new ArrayDeque<>();
        // True where the next token must be an operand: at the start, after "(" and after an
        // operator.
        boolean expectOperand = true;
        for (String token : tokens) {
            // A number token with a leading "-", such as "-3", is accepted only here, where an
            // operand is due.
            if (expectOperand && isOperand(token)) {
                values.push("π".equals(token) ? PI : new BigDecimal(token));
                expectOperand = false;
            } else if (expectOperand && "(".equals(token)) {
                operators.push(token);
            } else if (expectOperand && ("-".equals(token) || "+".equals(token))) {
                // Signs have no left operand, so they are pushed without popping anything.
                operators.push("-".equals(token) ? NEGATE : POSITIVE);
            } else if (!expectOperand && isBinaryOperator(token)) {
                // Equal precedence pops too, so operators run left to right: "8", "-", "3", "-",
                // "2" gives 3. Pending signs are applied first, so "-", "2", "×", "3" gives -6.
                while (!operators.isEmpty() && !"(".equals(operators.peek())
                        && precedence(operators.peek()) >= precedence(token)) {
                    apply(operators.pop(), values);
                }
                operators.push(token);
                expectOperand = true;
            } else if (!expectOperand && ")".equals(token)) {
                while (!operators.isEmpty() && !"(".equals(operators.peek())) {
                    apply(operators.pop(), values);
                }
                if (operators.isEmpty()) {
                    throw new IllegalArgumentException("unmatched )");
                }
                // Drops the matching "(".
                operators.pop();
            } else {
                throw new IllegalArgumentException("unexpected " + token);
            }
        }
        // This also catches an empty list and a list ending in an operator or "(".
        if (expectOperand) {
            throw new IllegalArgumentException("missing operand");
        }
        while (!operators.isEmpty()) {
            String operator = operators.pop();
            if ("(".equals(operator)) {
                throw new IllegalArgumentException("unmatched (");
            }
            apply(operator, values);
        }
        // Operands and operators alternate, so exactly one value is left here.
        return values.pop();
    }

    /** Signs bind tightest, then × and ÷, then + and -. */
    private static int precedence(String operator) {
        if (NEGATE.equals(operator) || POSITIVE.equals(operator)) {
            return 3;
        }
        return "×".equals(operator) || "÷".equals(operator) ? 2 : 1;
    }

    /** Division by zero throws ArithmeticException. */
    private static void apply(String operator, Deque<BigDecimal> values) {
        BigDecimal right = values.pop();
        if (NEGATE.equals(operator)) {
            values.push(right.negate());
            return;
        }
        if (POSITIVE.equals(operator)) {
            values.push(right);
            return;
        }
        BigDecimal left = values.pop();
        switch (operator) {
            case "+":
                values.push(left.add(right, WORK));
                break;
            case "-":
                values.push(left.subtract(right, WORK));
                break;
            case "×":
                values.push(left.multiply(right, WORK));
                break;
            default:
                // Division is rounded to WORK, so 1÷3 gives a 16-digit result instead of throwing;
                // only a zero divisor throws.
                values.push(left.divide(right, WORK));
                break;
        }
    }

    private static String toText(BigDecimal value) {
        BigDecimal rounded = value.round(RESULT_DIGITS).stripTrailingZeros();
        // Any zero, whatever its scale, prints as "0".
        if (rounded.signum() == 0) {
            return "0";
        }
        // The plain form keeps 1000 as "1000"; after stripTrailingZeros, toString would give
        // "1E+3".
        return rounded.toPlainString();
    }
}
