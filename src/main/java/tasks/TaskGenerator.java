/*
 * Picks every operation first, then fills in the numbers one term at a time while keeping a
 * running value. It returns the numbers as spaced text in a Task, together with the value they
 * evaluate to.
 */
package tasks;

import java.util.Random;

/**
 * Builds random tasks of whole numbers not below 0 from the operation codes 0 addition,
 * 1 subtraction, 2 multiplication and 3 division.
 */
public class TaskGenerator {
    private static final Random random = new Random();

    /**
     * operations must not be empty or nextInt throws; the operand limits are inclusive maxima, and
     * operationsCount 0 gives a single number.
     */
    public static Task generate(int operationsCount, int addSubOperands, int multDivOperands, int[] operations, boolean canResultBeNegative) {
        int[] ops = new int[operationsCount], numbers = new int[operationsCount + 1];
        for (int i = 0; i < ops.length; i++)
            ops[i] = operations[random.nextInt(operations.length)];
        int value = 0;
        // Multiplication and division go first, so the task is a sum of terms, each a lone number or
        // a chain of them. A subtracted term is drawn again while it would take the value below 0.
        for (int start = 0, end; start <= ops.length; start = end + 1) {
            // end stops at the first + or - after start, so ops[start..end-1] are this term's *
            // and / operators; start == end means the term is a lone number.
            for (end = start; end < ops.length && ops[end] >= 2; end++) ;
            // The operator just before the term sets its sign, so the first term is always added.
            boolean subtract = start > 0 && ops[start - 1] == 1;
            int term;
            do {
                // A lone number is bounded by addSubOperands and a chain's first number by
                // multDivOperands; with 20 and 6 these are 0..20 and 0..6.
                term = numbers[start] = random.nextInt((start == end ? addSubOperands : multDivOperands) + 1);
                for (int i = start; i < end; i++) {
                    int number = random.nextInt(multDivOperands + 1);
                    if (ops[i] == 2) {
                        term *= number;
                    } else {
                        // A leading division's dividend becomes a multiple of its divisor (so its
                        // quotient stays in bounds), a later divisor one that divides the term.
                        while (number == 0 || i > start && term % number != 0)
                            number = random.nextInt(multDivOperands + 1);
                        // Example: term 4 with divisor 3 at the chain's start makes numbers[start]
                        // 12 and the term 12 / 3 = 4, so the text reads 12 / 3.
                        if (i == start)
                            numbers[start] = term *= number;
                        term /= number;
                    }
                    numbers[i + 1] = number;
                }
            } while (subtract && !canResultBeNegative && term > value);
            value += subtract ? -term : term;
        }
        StringBuilder text = new StringBuilder().append(numbers[0]);
        for (int i = 0; i < ops.length; i++)
            text.append(' ').append("+-*/".charAt(ops[i])).append(' ').append(numbers[i + 1]);
        return new Task(text.toString(), value);
    }

    public static class Task {
        private final String text;
        private final int value;

        Task(String text, int value) {
            this.text = text;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
