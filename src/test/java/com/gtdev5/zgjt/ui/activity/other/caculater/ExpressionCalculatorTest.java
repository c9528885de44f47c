/*
 * Unit tests of ExpressionCalculator that run without an Android runner. evaluate takes the
 * expression as a list of tokens and returns a string, either the formatted number or Error.
 * compareOperators returns a code for how a new key joins the last token. The static predicates
 * sort tokens into operands, binary operators and unary functions.
 */
package com.gtdev5.zgjt.ui.activity.other.caculater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class ExpressionCalculatorTest {

    /**
     * JUnit builds a new test object for each test method, so this instance carries no state from
     * one test to the next.
     */
    private final ExpressionCalculator calculator = new ExpressionCalculator();

    private String eval(String... tokens) {
        return calculator.evaluate(Arrays.asList(tokens));
    }

    @Test
    public void evaluatesWithPrecedenceBracketsAndSigns() {
        assertEquals("24", eval("12", "+", "3", "×", "4"));
        assertEquals("20", eval("(", "2", "+", "3", ")", "×", "4"));
        // A - right after ( is taken as a sign, so (-5)×2 gives -10.
        assertEquals("-10", eval("(", "-", "5", ")", "×", "2"));
        assertEquals("-9", eval("-3", "-", "6"));
        assertEquals("0.25", eval("1", "÷", "4"));
        // 1÷3×3 gives 1 and 0.1+0.2 gives 0.3, so results are rounded before display; 2×π shows 15
        // significant digits.
        assertEquals("1", eval("1", "÷", "3", "×", "3"));
        assertEquals("0.3", eval("0.1", "+", "0.2"));
        assertEquals("6.28318530717959", eval("2", "×", "π"));
    }

    @Test
    public void malformedExpressionsAndDivisionByZeroGiveError() {
        assertEquals("Error", eval("12", "+"));
        assertEquals("Error", eval("(", "2", "+", "3"));
        assertEquals("Error", eval("2", "+", "3", ")"));
        assertEquals("Error", eval("5", "÷", "0"));
        assertEquals("Error", eval("5", "÷", "(", "1", "-", "1", ")"));
        // Two operands with no operator between them are malformed too.
        assertEquals("Error", eval("2", "3"));
    }

    @Test
    public void compareOperatorsDecidesHowAKeyJoinsTheTokens() {
        // The codes seen here are: 3 replaces a lone 0, 2 appends to the number, and 1 follows a
        // number with + or ). 5 starts a new token after an operator or bracket, and 6 comes for
        // an operator after an operator. 4 is returned for pairs such as a second point, ( after a
        // number, or a digit after π.
        assertEquals(3, calculator.compareOperators("0", "5"));   // replaces the lone zero
        assertEquals(2, calculator.compareOperators("12", "5"));  // continues the number
        assertEquals(2, calculator.compareOperators("12", "."));
        assertEquals(4, calculator.compareOperators("1.2", "."));
        assertEquals(1, calculator.compareOperators("12", "+"));
        assertEquals(1, calculator.compareOperators("12", ")"));
        assertEquals(4, calculator.compareOperators("12", "("));
        assertEquals(4, calculator.compareOperators("12", "π"));
        assertEquals(5, calculator.compareOperators("+", "5"));
        assertEquals(5, calculator.compareOperators("+", "("));
        assertEquals(6, calculator.compareOperators("+", "×"));
        assertEquals(5, calculator.compareOperators("(", "-"));
        assertEquals(4, calculator.compareOperators("(", ")"));
        assertEquals(4, calculator.compareOperators("π", "5"));
    }

    @Test
    public void tokenKinds() {
        assertTrue(ExpressionCalculator.isOperand("-12.5"));
        assertTrue(ExpressionCalculator.isOperand("π"));
        assertFalse(ExpressionCalculator.isOperand("."));
        assertTrue(ExpressionCalculator.isBinaryOperator("÷"));
        assertFalse(ExpressionCalculator.isBinaryOperator("("));
        assertTrue(ExpressionCalculator.isUnaryFunction("("));
        assertTrue(ExpressionCalculator.isUnaryFunction("-"));
        assertFalse(ExpressionCalculator.isUnaryFunction("×"));
    }
}
