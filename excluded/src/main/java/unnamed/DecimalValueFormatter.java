/*
 * Formats chart values with thousands grouping and a fixed number of decimal places. The
 * DecimalFormat pattern is rebuilt each time the digit count is set.
 */
package unnamed;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends ValueFormatterBase {

    protected DecimalFormat format;
    protected int decimalDigits;

    public DecimalValueFormatter(int decimalDigits) {
        setDecimalDigits(decimalDigits);

    }

    @Override
    public String getFormattedValue(float value) {

        return format.format(value);
    }


    public void setDecimalDigits(int decimalDigits) {

        this.decimalDigits = decimalDigits;

        StringBuffer b = new StringBuffer();
        for (int i = 0; i < decimalDigits; i++) {

            if (i == 0)
                b.append(".");

            b.append("0");
        }

        // For 2 digits the pattern ends in "0.00", so 1234.5 prints as 1,234.50. Zero or a
        // negative count adds no decimal point, which yields whole numbers.
        this.format = new DecimalFormat("###,###,###,##0" + b.toString());
    }
}
