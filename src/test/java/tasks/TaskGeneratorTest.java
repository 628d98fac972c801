/*
 * For each sign set, generates many four-operation tasks with negatives off and recomputes each
 * one from its text, checking the bounds, the divisibility and the value. It then checks that
 * negative results do occur when they are allowed.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskGeneratorTest {
    @Test
    public void tasksKeepTheRules() {
        for (String signs : new String[] {"+", "-", "*", "/", "-*", "-/", "+-*/"}) {
            for (int n = 0; n < 300; n++) {
                TaskGenerator.Task task = TaskGenerator.generate(4, 20, 6, signs.chars().map("+-*/"::indexOf).toArray(), false);
                // Checks each number's bound and sign, and works out the value, * and / first.
                String[] t = (task + " +").split(" ");
                // Four operations give five numbers and four signs; with the appended "+" sentinel
                // that makes ten tokens.
                assertEquals(10, t.length);
                int value = 0, sign = 1, term = 0;
                for (int i = 0; i < t.length; i += 2) {
                    int number = Integer.parseInt(t[i]);
                    String before = i > 0 ? t[i - 1] : "+", after = t[i + 1];
                    // A number that starts a division may reach 6 times its divisor, because the
                    // generator multiplies the dividend up; numbers next to * or / are bounded by
                    // 6, and other numbers by 20.
                    int bound = "*/".contains(before) || after.equals("*") ? 6 : after.equals("/") ? 6 * Integer.parseInt(t[i + 2]) : 20;
                    assertTrue(task.toString(), number >= 0 && number <= bound && (i == 8 || signs.contains(after)));
                    if (before.equals("*")) {
                        term *= number;
                    } else if (before.equals("/")) {
                        assertTrue(task.toString(), number > 0 && term % number == 0);
                        term /= number;
                    } else {
                        value += sign * term;
                        sign = before.equals("+") ? 1 : -1;
                        term = number;
                    }
                }
                // The loop never flushes the last term, so it is added here before comparing.
                assertEquals(task.toString(), value + sign * term, task.getValue());
                assertTrue(task.toString(), task.getValue() >= 0);
            }
        }
        boolean negative = false;
        for (int n = 0; n < 100; n++)
            negative |= TaskGenerator.generate(2, 20, 6, new int[] {1}, true).getValue() < 0;
        assertTrue(negative);
    }
}
