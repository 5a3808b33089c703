/*
 * Expands a UPC-E string to UPC-A: the number-system char first, then digits 1 to 6 laid out by
 * the sixth digit, then char 7 if present. The input must have at least 7 chars.
 */
package app.core;

public final class UpcEExpander extends Ean13Tables {
    public static final int[][] UPCE_PATTERNS = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    public static String expandUpcE(String str) {
        char[] cArr = new char[6];
        str.getChars(1, 7, cArr, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(str.charAt(0));
        char c = cArr[5];
        // For example, "01234565" has last digit '6' and takes the default case: "0" + "12345" +
        // "0000" + "6" + "5" gives "012345000065".
        switch (c) {
            case '0':
            case '1':
            case '2':
                // For 0 to 2, the last digit follows the first two digits, then four zeros, then
                // digits 3 to 5.
                sb.append(cArr, 0, 2);
                sb.append(c);
                sb.append("0000");
                sb.append(cArr, 2, 3);
                break;
            case '3':
                sb.append(cArr, 0, 3);
                sb.append("00000");
                sb.append(cArr, 3, 2);
                break;
            case '4':
                sb.append(cArr, 0, 4);
                sb.append("00000");
                sb.append(cArr[4]);
                break;
            default:
                sb.append(cArr, 0, 5);
                sb.append("0000");
                sb.append(c);
                break;
        }
        // A trailing check char is copied through unchanged; a 7-char input yields 11 chars.
        if (str.length() >= 8) {
            sb.append(str.charAt(7));
        }
        return sb.toString();
    }
}
