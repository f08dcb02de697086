/*
 * Keys arrive one at a time in keyPress, which grows the typed text in input, moves the running
 * figure into left when an operator key comes, and folds everything into value on equals. total
 * combines left, the pending op and the typed text; result, isNegative, amount and text all read
 * that total without changing any state. Call init before keying to set the start value and the
 * sign flag. value is the number shown when nothing is typed and no operator is pending.
 */
package com.valtenia.cashorganizer.core;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The engine side of CalcHelper: a calculator of the keys CalcHelper.KEY_*. It works on
 * magnitudes; the sign is a flag of its own (the expense sign that KEY_SIGN turns), and a
 * negative result turns it over.
 */
final class EngineCalc {
  private static final int MAX_DIGITS = 12;

  private final int fractionDigits;
  private BigDecimal value = BigDecimal.ZERO;
  private BigDecimal left = BigDecimal.ZERO;
  private char op;
  private String input = "";
  private boolean negative;

  EngineCalc(int fractionDigits) {
    this.fractionDigits = fractionDigits;
  }

  void init(BigDecimal start, boolean negative) {
    value = start.abs();
    left = BigDecimal.ZERO;
    op = 0;
    input = "";
    this.negative = negative;
  }

  void keyPress(char key) {
    if (key >= '0' && key <= '9') {
      int point = input.indexOf('.');
      // With a point, at most fractionDigits digits may follow it: for 2 places, "3.4" (point at
      // 1, length 3, 3 - 1 = 2) still takes a digit to make "3.45", but then 4 - 1 = 3 blocks
      // more; without a point the text is capped at MAX_DIGITS characters, and a lone "0" is
      // replaced rather than extended.
      if (point >= 0 ? input.length() - point <= fractionDigits : input.length() < MAX_DIGITS)
        input = input.equals("0") ? String.valueOf(key) : input + key;
    } else if (key == CalcHelper.KEY_DOT) {
      if (input.indexOf('.') < 0)
        input = (input.length() == 0 ? "0" : input) + ".";
    } else if (key == CalcHelper.KEY_ADD || key == CalcHelper.KEY_SUB || key == CalcHelper.KEY_MUL || key == CalcHelper.KEY_DIV) {
      // Only when something was typed or no operator is pending is the running figure folded into
      // left, so pressing + and then × just swaps the operator.
      if (op == 0 || input.length() > 0)
        left = total();
      input = "";
      op = key;
    } else if (key == CalcHelper.KEY_PERCENT) {
      // With + or − the percent is taken of left: left 200, "+", "10", "%" makes input "20", so
      // equals gives 220; with × or ÷ it is simply the number / 100.
      BigDecimal percent = current().divide(BigDecimal.valueOf(100));
      if (op == CalcHelper.KEY_ADD || op == CalcHelper.KEY_SUB)
        percent = percent.multiply(left);
      input = plain(percent);
    } else if (key == CalcHelper.KEY_EQUAL) {
      BigDecimal result = total();
      // A negative result flips the sign flag while init keeps only its magnitude.
      negative ^= (result.signum() < 0);
      init(result, negative);
    } else if (key == CalcHelper.KEY_SIGN) {
      negative = !negative;
    } else if (key == CalcHelper.KEY_BACK) {
      if (input.length() == 0 && op != 0) {
        // With an operator but nothing typed after it, backspace drops the operator and makes left
        // the value again, its own sign folded into the flag.
        init(left, negative ^ (left.signum() < 0));
      } else {
        if (input.length() == 0)
          input = plain(value);
        input = input.substring(0, input.length() - 1);
        if (input.equals("-"))
          input = "";
        if (input.length() == 0 && op == 0)
          value = BigDecimal.ZERO;
      }
    } else if (key == CalcHelper.KEY_CLEAR) {
      init(BigDecimal.ZERO, negative);
    }
  }

  private BigDecimal current() {
    // A trailing point such as "5." parses as "5.0"; after an operator with nothing typed the
    // right side counts as zero.
    return input.length() > 0 ? new BigDecimal(input.endsWith(".") ? input + "0" : input) : op == 0 ? value : BigDecimal.ZERO;
  }

  /** The value of what has been keyed so far, pending operator included. */
  private BigDecimal total() {
    BigDecimal right = current();
    if (op == 0 || input.length() == 0)
      return op == 0 ? right : left;
    if (op == CalcHelper.KEY_ADD)
      return left.add(right);
    if (op == CalcHelper.KEY_SUB)
      return left.subtract(right);
    if (op == CalcHelper.KEY_MUL)
      return left.multiply(right);
    // Dividing by zero gives zero; a quotient keeps fractionDigits + 2 decimal places.
    return right.signum() == 0 ? BigDecimal.ZERO : left.divide(right, fractionDigits + 2, RoundingMode.HALF_UP);
  }

  /** The result with its sign. */
  BigDecimal result() {
    BigDecimal result = total();
    return negative ^ (result.signum() < 0) ? result.abs().negate() : result.abs();
  }

  boolean isNegative() {
    return negative ^ (total().signum() < 0);
  }

  long amount() {
    // In hundredths: 12.345 becomes 1234.5 and rounds half up to 1235.
    return result().movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue();
  }

  /** The display: the expression keyed so far in the locale's number format, "-" if negative. */
  String text() {
    String text;
    if (op == 0)
      text = input.length() > 0 ? EngineLocal.number(input) : EngineLocal.number(plain(value));
    else
      text = (left.signum() < 0 ? "-" : "") + EngineLocal.number(plain(left.abs())) + " " + (op == CalcHelper.KEY_MUL ? "\u00d7" : op == CalcHelper.KEY_DIV ? "\u00f7" : String.valueOf(op))
          + " " + (input.length() > 0 ? EngineLocal.number(input) : "");
    text = text.trim();
    return (negative && !text.equals("0") ? "-" : "") + text;
  }

  private String plain(BigDecimal v) {
    // Rounds to fractionDigits places and strips trailing zeros; zero of any scale is given as
    // "0".
    v = v.setScale(fractionDigits, RoundingMode.HALF_UP).stripTrailingZeros();
    return v.signum() == 0 ? "0" : v.toPlainString();
  }
}
