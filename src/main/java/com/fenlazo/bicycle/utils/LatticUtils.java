/*
 * Converts text into hex strings of dot-matrix glyph data and wraps them in framed packet strings
 * for a device. Characters found in the built-in table take their 32-hex-digit glyph from it; any
 * other character is located in the raw font resource hzk16 by its GB2312 region and position
 * codes. The 32 bytes read there are expanded to a 256-character bit string and regrouped into
 * column bytes by getRowLineReverseCode. All of this depends on the static mode flag that
 * getSingleton sets, which picks the table, the bit polarity and the byte order. getFlDataList and
 * WristBallDataList are the two packet builders, and each one uses the same lookup, checksum and
 * sequence-number steps.
 */
package com.fenlazo.bicycle.utils;

import com.fenlazo.support.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lorlavex.yesoulmobile.R;

/**
 * 获取点阵数据以及发送方式
 */
public class LatticUtils {
    /**
     * mIsFL is static and set by getSingleton. When the flag changes, getSingleton rebuilds front,
     * after and the table, so they match the flag getRowLineReverseCode reads on every call.
     */
    private static boolean mIsFL = true;
    /**
     * front is appended for each set bit of a font glyph and after for each clear bit. In the mode
     * where mIsFL is true, front is "0", so the bit values come out inverted compared with the
     * other mode.
     */
    private String front;
    private String after;
    /**
     * Matches a single character in the range U+4E00 to U+9FA5. isAllowInput tests it against one
     * character at a time.
     */
    private String regex = "[\\u4e00-\\u9fa5]+";
    private int mType = 0;

    /**
     * This is a holder class, so the instance is only created the first time getSingleton reads
     * Inner.instance. The JVM's class initialisation makes that creation happen once. The
     * constructor then fills the table using whatever mIsFL holds at that moment.
     */
    private static class Inner {
        private static final LatticUtils instance = new LatticUtils();
    }

    /**
     * Maps a one-character string to a 32-hex-digit glyph (16 bytes), which is half of the 64
     * digits the font path produces for one character. It is filled only by init and read through
     * containsKey and getValue.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * Private, so getSingleton is the only way to get an instance.
     */
    private LatticUtils() {
        init();
    }

    /**
     * Reading Inner.instance first builds the instance with the current flag. The table is then
     * rebuilt only when the requested flag differs, so repeated calls with the same flag cost
     * nothing.
     */
    public static LatticUtils getSingleton(boolean isFl) {
        LatticUtils instance = LatticUtils.Inner.instance;
        if (mIsFL != isFl) {
            mIsFL = isFl;
            // The table is cleared first so that no entry from the previous mode survives the
            // refill.
            instance.hashMap.clear();
            instance.init();
        }
        return instance;
    }

    /**
     * Sets front and after and adds every entry for the current mode. Calling it again with the
     * same mode just overwrites the same keys.
     */
    public void init() {
        if (mIsFL) {
            front = "0";
            after = "1";
            // Each key is one character. The ASCII hyphen and the long dash have the same pattern,
            // so both print alike.
            hashMap.put(" ", "FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
            hashMap.put("!", "FFFFFFFFC7FF03F203F2C7FFFFFFFFFF");
            hashMap.put(",", "FFFFFFFFFFEFFFE1FFF1FFFFFFFFFFFF");
            hashMap.put("\"", "FFFFF1FFE1FFFFFFFFFFE1FFF1FFFFFF");
            hashMap.put("#", "DFFD07F007F0DFFD07F007F0DFFDFFFF");
            hashMap.put("$", "C7FC83F9BBFBB8E3B8E333F867FCFFFF");
            hashMap.put("%", "CFF3CFF9FFFC7FFE3FFF9FF3CFF3FFFF");
            hashMap.put("&", "7FF827F083F71BF743F827F0BFF7FFFF");
            hashMap.put("'", "FFFFEFFFE1FFF1FFFFFFFFFFFFFFFFFF");
            hashMap.put("(", "FFFFFFFF0FFC07F8F3F3FBF7FFFFFFFF");
            hashMap.put(")", "FFFFFFFFFBF7F3F307F80FFCFFFFFFFF");
            hashMap.put("*", "7FFF5FFD1FFC3FFE3FFE1FFC5FFD7FFF");
            hashMap.put("+", "FFFF7FFF7FFF1FFC1FFC7FFF7FFFFFFF");
            hashMap.put("-", "7FFF7FFF7FFF7FFF7FFF7FFF7FFFFFFF");
            hashMap.put("—", "7FFF7FFF7FFF7FFF7FFF7FFF7FFFFFFF");
            hashMap.put(".", "FFFFFFFFFFFFFFF3FFF3FFFFFFFFFFFF");
            hashMap.put("/", "FFF3FFF9FFFC7FFE3FFF9FFFCFFFFFFF");
            hashMap.put("0", "07F803F0FBF63BF7DBF703F007F8FFFF");
            hashMap.put("1", "FFFFEFF7E7F703F003F0FFF7FFF7FFFF");
            hashMap.put("2", "F7F1F3F07BF63BF79BF7C3F3E7F3FFFF");
            hashMap.put("3", "F7FBF3F3BBF7BBF7BBF703F047F8FFFF");
            hashMap.put("4", "3FFF1FFF4FFF67F703F003F07FF7FFFF");
            hashMap.put("5", "83FB83F3BBF7BBF73BF73BF07BF8FFFF");
            hashMap.put("6", "0FF807F0B3F7BBF7BBF73FF07FF8FFFF");
            hashMap.put("7", "F3FFF3FFFBF07BF03BFF83FFC3FFFFFF");
            hashMap.put("8", "47F803F0BBF7BBF7BBF703F047F8FFFF");
            hashMap.put("9", "C7FF83F7BBF7BBF7BBF303F807FCFFFF");
            hashMap.put(":", "FFFFFFFFFFFFCFF9CFF9FFFFFFFFFFFF");
            hashMap.put(";", "FFFFFFFFFFF7CFF1CFF9FFFFFFFFFFFF");
            hashMap.put("<", "FFFF7FFF3FFE9FFCCFF9E7F3F7F7FFFF");
            hashMap.put("=", "BFFDBFFDBFFDBFFDBFFDBFFDBFFDFFFF");
            hashMap.put(">", "FFFFF7F7E7F3CFF99FFC3FFE7FFFFFFF");
            hashMap.put("?", "E7FFE3FFFBFF3BF21BF2C3FFE7FFFFFF");
            hashMap.put("@", "0FF807F0F7F737F437F407F40FFEFFFF");
            hashMap.put("A", "1FF00FF067FF73FF67FF0FF01FF0FFFF");
            hashMap.put("B", "FBF703F003F0BBF7BBF703F047F8FFFF");
            hashMap.put("C", "0FFC07F8F3F3FBF7FBF7F3F3E7F9FFFF");
            hashMap.put("D", "FBF703F003F0FBF7F3F307F80FFCFFFF");
            hashMap.put("E", "FBF703F003F0BBF71BF7F3F3E3F1FFFF");
            hashMap.put("F", "FBF703F003F0BBF71BFFF3FFE3FFFFFF");
            hashMap.put("G", "0FFC07F8F3F37BF77BF773F867F0FFFF");
            hashMap.put("H", "03F003F0BFFFBFFFBFFF03F003F0FFFF");
            hashMap.put("I", "FFFFFFFFFBF703F003F0FBF7FFFFFFFF");
            hashMap.put("J", "FFF8FFF0FFF7FBF703F003F8FBFFFFFF");
            hashMap.put("K", "FBF703F003F03FFF0FFEC3F0F3F1FFFF");
            hashMap.put("L", "FBF703F003F0FBF7FFF7FFF3FFF1FFFF");
            hashMap.put("M", "03F003F0C7FF8FFFC7FF03F003F0FFFF");
            hashMap.put("N", "03F003F0C7FF8FFF1FFF03F003F0FFFF");
            hashMap.put("O", "0FFC07F8F3F3FBF7F3F307F80FFCFFFF");
            hashMap.put("P", "FBF703F003F0BBF7BBFF83FFC7FFFFFF");
            hashMap.put("Q", "07F803F0FBF7FBF1FBC303C007D8FFFF");
            hashMap.put("R", "FBF703F003F0BBFF3BFF03F0C7F0FFFF");
            hashMap.put("S", "E7F9C3F19BF7BBF73BF763F0E7F8FFFF");
            hashMap.put("T", "FFFFE3FFF3F703F003F0F3F7E3FFFFFF");
            hashMap.put("U", "03F803F0FFF7FFF7FFF703F003F8FFFF");
            hashMap.put("V", "03FE03FCFFF9FFF3FFF903FC03FEFFFF");
            hashMap.put("W", "03FC03F0FFF17FFCFFF103F003FCFFFF");
            hashMap.put("X", "F3F3C3F00FFC3FFF0FFCC3F0F3F3FFFF");
            hashMap.put("Y", "FFFFC3FF83F73FF03FF083F7C3FFFFFF");
            hashMap.put("Z", "E3F1F3F07BF63BF79BF7C3F3E3F1FFFF");
            hashMap.put("[", "FFFFFFFF03F003F0FBF7FBF7FFFFFFFF");
            hashMap.put("\\", "C7FF8FFF1FFF3FFE7FFCFFF8FFF1FFFF");
            hashMap.put("]", "FFFFFFFFFBF7FBF703F003F0FFFFFFFF");
            hashMap.put("^", "F7FFF3FFF9FFFCFFF9FFF3FFF7FFFFFF");
            hashMap.put("_", "FFDFFFDFFFDFFFDFFFDFFFDFFFDFFFDF");
            hashMap.put("`", "FFFFFFFFFCFFF8FFFBFFFFFFFFFFFFFF");
            hashMap.put("a", "FFF85FF05FF75FF71FF83FF0FFF7FFFF");
            hashMap.put("b", "FBF703F003F8DFF79FF73FF07FF8FFFF");
            hashMap.put("c", "3FF81FF0DFF7DFF7DFF79FF3BFFBFFFF");
            hashMap.put("d", "7FF83FF09FF7DBF703F803F0FFF7FFFF");
            hashMap.put("e", "3FF81FF05FF75FF75FF71FF33FFBFFFF");
            hashMap.put("f", "BFF707F003F0BBF7F3FFE7FFFFFFFFFF");
            hashMap.put("g", "3FD81F90DFB7DFB73F801FC0DFFFFFFF");
            hashMap.put("h", "FBF703F003F0BFFFDFFF1FF03FF0FFFF");
            hashMap.put("i", "FFFFFFFFDFF713F013F0FFF7FFFFFFFF");
            hashMap.put("j", "FFFFFFCFFF8FFFBFDFBF138013C0FFFF");
            hashMap.put("k", "FBF703F003F07FFE3FFC9FF1DFF3FFFF");
            hashMap.put("l", "FFFFFFFFFBF703F003F0FFF7FFFFFFFF");
            hashMap.put("m", "1FF01FF09FFF3FF09FFF1FF03FF0FFFF");
            hashMap.put("n", "DFFF1FF03FF0DFFFDFFF1FF03FF0FFFF");
            hashMap.put("o", "3FF81FF0DFF7DFF7DFF71FF03FF8FFFF");
            hashMap.put("p", "DFBF1F803F80DFB7DFF71FF03FF8FFFF");
            hashMap.put("q", "3FF81FF0DFF7DFB73F801F80DFBFFFFF");
            hashMap.put("r", "DFF71FF03FF09FF7DFFF9FFF3FFFFFFF");
            hashMap.put("s", "BFFB1FF35FF6DFF6DFF49FF1BFFBFFFF");
            hashMap.put("t", "DFFFDFFF07F803F0DFF7DFF3FFFBFFFF");
            hashMap.put("u", "1FF81FF0FFF7FFF71FF81FF0FFF7FFFF");
            hashMap.put("v", "FFFF1FFC1FF8FFF3FFF31FF81FFCFFFF");
            hashMap.put("w", "1FF81FF0FFF3FFF8FFF31FF01FF8FFFF");
            hashMap.put("x", "DFF79FF33FF87FFC3FF89FF3DFF7FFFF");
            hashMap.put("y", "1FB81FB0FFB7FFB7FF971FC01FE0FFFF");
            hashMap.put("z", "9FF39FF1DFF45FF61FF79FF3DFF3FFFF");
            hashMap.put("{", "FFFFBFFFBFFF07F843F0FBF7FBF7FFFF");
            hashMap.put("|", "FFFFFFFFFFFF43F043F0FFFFFFFFFFFF");
            hashMap.put("}", "FFFFFBF7FBF743F007F8BFFFBFFFFFFF");
            hashMap.put("~", "F7FFF3FFFBFFF3FFF7FFF3FFFBFFFFFF");
        } else {
            // In this mode front is "1", so set bits of a font glyph stay 1.
            front = "1";
            after = "0";
            hashMap.put(" ", "00000000000000000000000000000000");
            hashMap.put("!", "000038FCFC3800000000000D0D000000");
            hashMap.put("\"", "000E1E00001E0E000000000000000000");
            hashMap.put(",", "00000000000000000000101E0E000000");
            hashMap.put("#", "20F8F820F8F82000020F0F020F0F0200");
            hashMap.put("$", "387C444747CC98000306041C1C070300");
            hashMap.put("%", "30300080C06030000C060301000C0C00");
            hashMap.put("&", "80D87CE4BCD84000070F0808070F0800");
            hashMap.put("'", "00101E0E000000000000000000000000");
            hashMap.put("(", "0000F0F80C040000000003070C080000");
            hashMap.put(")", "0000040CF8F000000000080C07030000");
            hashMap.put("*", "80A0E0C0C0E0A0800002030101030200");
            hashMap.put("+", "008080E0E08080000000000303000000");
            hashMap.put("-", "80808080808080000000000000000000");
            hashMap.put("—", "80808080808080000000000000000000");
            hashMap.put(".", "00000000000000000000000C0C000000");
            hashMap.put("/", "00000080C06030000C06030100000000");
            hashMap.put("0", "F8FC04C424FCF800070F0908080F0700");
            hashMap.put("1", "001018FCFC0000000008080F0F080800");
            hashMap.put("2", "080C84C4643C18000E0F0908080C0C00");
            hashMap.put("3", "080C444444FCB800040C0808080F0700");
            hashMap.put("4", "C0E0B098FCFC8000000000080F0F0800");
            hashMap.put("5", "7C7C4444C4C48400040C0808080F0700");
            hashMap.put("6", "F0F84C4444C08000070F0808080F0700");
            hashMap.put("7", "0C0C0484C47C3C0000000F0F00000000");
            hashMap.put("8", "B8FC444444FCB800070F0808080F0700");
            hashMap.put("9", "387C444444FCF800000808080C070300");
            hashMap.put(":", "00000030300000000000000606000000");
            hashMap.put(";", "00000030300000000000080E06000000");
            hashMap.put("<", "0080C0603018080000000103060C0800");
            hashMap.put("=", "40404040404040000202020202020200");
            hashMap.put(">", "0008183060C0800000080C0603010000");
            hashMap.put("?", "181C04C4E43C18000000000D0D000000");
            hashMap.put("@", "F0F808C8C8F8F000070F080B0B0B0100");
            hashMap.put("A", "E0F0988C98F0E0000F0F0000000F0F00");
            hashMap.put("B", "04FCFC4444FCB800080F0F08080F0700");
            hashMap.put("C", "F0F80C04040C180003070C08080C0600");
            hashMap.put("D", "04FCFC040CF8F000080F0F080C070300");
            hashMap.put("E", "04FCFC44E40C1C00080F0F08080C0E00");
            hashMap.put("F", "04FCFC44E40C1C00080F0F0800000000");
            hashMap.put("G", "F0F80C84848C980003070C0808070F00");
            hashMap.put("H", "FCFC404040FCFC000F0F0000000F0F00");
            hashMap.put("I", "000004FCFC0400000000080F0F080000");
            hashMap.put("J", "00000004FCFC0400070F08080F070000");
            hashMap.put("K", "04FCFCC0F03C0C00080F0F00010F0E00");
            hashMap.put("L", "04FCFC0400000000080F0F08080C0E00");
            hashMap.put("M", "FCFC387038FCFC000F0F0000000F0F00");
            hashMap.put("N", "FCFC3870E0FCFC000F0F0000000F0F00");
            hashMap.put("O", "F0F80C040CF8F00003070C080C070300");
            hashMap.put("P", "04FCFC44447C3800080F0F0800000000");
            hashMap.put("Q", "F8FC040404FCF800070F080E3C3F2700");
            hashMap.put("R", "04FCFC44C4FC3800080F0F00000F0F00");
            hashMap.put("S", "183C6444C49C1800060E0808080F0700");
            hashMap.put("T", "001C0CFCFC0C1C000000080F0F080000");
            hashMap.put("U", "FCFC000000FCFC00070F0808080F0700");
            hashMap.put("V", "FCFC000000FCFC000103060C06030100");
            hashMap.put("W", "FCFC008000FCFC00030F0E030E0F0300");
            hashMap.put("X", "0C3CF0C0F03C0C000C0F0300030F0C00");
            hashMap.put("Y", "003C7CC0C07C3C000000080F0F080000");
            hashMap.put("Z", "1C0C84C4643C1C000E0F0908080C0E00");
            hashMap.put("[", "0000FCFC0404000000000F0F08080000");
            hashMap.put("\\", "3870E0C0800000000000000103070E00");
            hashMap.put("]", "00000404FCFC0000000008080F0F0000");
            hashMap.put("^", "080C0603060C08000000000000000000");
            hashMap.put("_", "00000000000000002020202020202020");
            hashMap.put("`", "00000307040000000000000000000000");
            hashMap.put("a", "00A0A0A0E0C00000070F0808070F0800");
            hashMap.put("b", "04FCFC2060C08000080F0708080F0700");
            hashMap.put("c", "C0E0202020604000070F0808080C0400");
            hashMap.put("d", "80C06024FCFC0000070F0808070F0800");
            hashMap.put("e", "C0E0A0A0A0E0C000070F0808080C0400");
            hashMap.put("f", "40F8FC440C180000080F0F0800000000");
            hashMap.put("g", "C0E02020C0E02000276F48487F3F0000");
            hashMap.put("h", "04FCFC4020E0C000080F0F00000F0F00");
            hashMap.put("i", "000020ECEC0000000000080F0F080000");
            hashMap.put("j", "0000000020ECEC0000307040407F3F00");
            hashMap.put("k", "04FCFC80C0602000080F0F01030E0C00");
            hashMap.put("l", "000004FCFC0000000000080F0F080000");
            hashMap.put("m", "E0E060C060E0C0000F0F000F000F0F00");
            hashMap.put("n", "20E0C02020E0C000000F0F00000F0F00");
            hashMap.put("o", "C0E0202020E0C000070F0808080F0700");
            hashMap.put("p", "20E0C02020E0C000407F7F48080F0700");
            hashMap.put("q", "C0E02020C0E02000070F08487F7F4000");
            hashMap.put("r", "20E0C0602060C000080F0F0800000000");
            hashMap.put("s", "40E0A02020604000040C09090B0E0400");
            hashMap.put("t", "2020F8FC202000000000070F080C0400");
            hashMap.put("u", "E0E00000E0E00000070F0808070F0800");
            hashMap.put("v", "00E0E00000E0E0000003070C0C070300");
            hashMap.put("w", "E0E0000000E0E000070F0C070C0F0700");
            hashMap.put("x", "2060C080C0602000080C0703070C0800");
            hashMap.put("y", "E0E0000000E0E000474F4848683F1F00");
            hashMap.put("z", "606020A0E06020000C0E0B09080C0C00");
            hashMap.put("{", "004040F8BC040400000000070F080800");
            hashMap.put("|", "000000BCBC0000000000000F0F000000");
            hashMap.put("}", "000404BCF84040000008080F07000000");
            hashMap.put("~", "080C040C080C04000000000000000000");
        }
    }


    /**
     * 取得该字符的对应字节数组
     */
    public byte[] getByte(int i, String hzString) {
        // Returns the GBK bytes of the character at index i. The one-byte zero array is returned
        // only when GBK encoding is unsupported. An index outside the string makes substring
        // throw.
        byte[] bs = new byte[1];
        String s = hzString.substring(i, i + 1);

        try {
            bs = s.getBytes("GBK");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return bs;
    }

    /**
     * 根据区位计算字库文件guige 32 （每个字型占的字节数）乘以 （区-1）* 94 （加上 位置-1【在这个区的偏移量】）
     *
     * @param regionCode 区码
     * @param positionCode 位码
     * @return 该汉字库的字节数组
     */
    protected byte[] read(int regionCode, int positionCode) {
        // 得到区码对应的字节
        int r = regionCode - 0xA0;
        // Subtracting 0xA0 turns each code byte into a number from 1 to 94. The offset below then
        // skips the 94 glyphs of each earlier region plus the earlier positions, at 32 bytes per
        // glyph. For region 54 and position 48 this gives ((53*94)+47)*32 = 160928.
        int p = positionCode - 0xA0;
        byte[] by = null;
        try {
            InputStream ins = AppUtils.appContext.getResources().openRawResource(R.raw.hzk16);
            // The product is computed in int and then widened to long for skip.
            long offset = ((r - 1) * 94 + p - 1) * 32;

            ins.skip(offset);
            by = new byte[32];
            ins.read(by, 0, 32);
            ins.close();

        } catch (Exception e) {
        }
        // Every exception is swallowed. If the failure happened before the array was allocated, by
        // is still null. Callers later fail on null, and getFlDataList turns that failure into an
        // empty list.
        return by;

    }

    /**
     * 获取一个汉字的区码和位码
     * <p>
     * 如：
     * <pre>
     * &quot;中&quot;字的汉字机内码是D6D0，转换为十进制后是214和208，
     * 214-160=54，208-160=48。
     * 那么在字库中的区位码分别是54区和48位。
     * </pre>
     */
    protected int[] getByteCode(String text) {
        // If encoding fails, the result stays {0, 0}. A character that encodes to fewer than two
        // bytes throws when bs[1] is read, and the catch then leaves result[1] at 0.
        int[] result = new int[2];
        try {
            byte[] bs = text.getBytes("GB2312");
            // Converts the signed Java byte to the range 0 to 255. For example, -42 becomes 214.
            result[0] = bs[0] < 0 ? bs[0] + 0x100 : (int) bs[0];
            result[1] = bs[1] < 0 ? bs[1] + 0x100 : (int) bs[1];

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取一个汉字的字节数组
     */
    private byte[] getNewData(String text) {
        // Combines the two lookups: the GB2312 code bytes become a 32-byte glyph read from the
        // font resource.
        int[] position = getByteCode(text);
        return read(position[0], position[1]);
    }


    /**
     * Each of the 16 rows uses bytes 2n and 2n+1, with the most significant bit first. So
     * character n*16 + k*8 + m of the bit string is pixel column k*8+m of row n.
     */
    private String getNewHax(byte[] bytes) {
        int fen;
        StringBuffer strb = new StringBuffer();
        for (int n = 0; n < 16; n++) {

            for (int k = 0; k < 2; k++) {
                for (int m = 0; m < 8; m++) {
                    // The mask 0x80 >> m selects bit 7-m. Because the mask is positive, the AND
                    // result is 0 or a positive power of two even for negative bytes, so the >= 1
                    // test is enough.
                    fen = bytes[n * 2 + k] & (0x80 >> m);

                    if (fen >= 1){

                        strb.append(front);
                    }

                    else{
                        strb.append(after);
                    }

                }
            }

        }
        // Turns the 256-character bit string into 64 hex digits, with the order set by mIsFL.
        return getRowLineReverseCode(strb);
    }

    private String getHex(byte[] b) {
        // 区码
        int bytecode1 = 0x100 + (int) b[0];
        // 位码
        int bytecode2 = 0x100 + (int) b[1];

        long offset = ((bytecode1 - 0xa1) * 94 + (bytecode2 - 0xa1)) * 32;

        InputStream ins = AppUtils.appContext.getResources().openRawResource(R.raw.hzk16);
        try {
            byte[] bts = new byte[(int) offset];
            ins.read(bts);
            byte[] buffData = new byte[32];
            ins.read(buffData);

            return getBinary(buffData);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Does the same row-by-row bit expansion and regrouping as getNewHax, taking a 32-byte glyph
     * buffer.
     */
    private String getBinary(byte[] buffData) {
        int fen;

        StringBuffer strb = new StringBuffer();
        for (int n = 0; n < 16; n++) {

            for (int k = 0; k < 2; k++) {
                for (int m = 0; m < 8; m++) {
                    fen = buffData[n * 2 + k] & (0x80 >> m);
                    if (fen >= 1) strb.append(front);
                    else strb.append(after);
                }
            }

        }
        return getRowLineReverseCode(strb);
    }

    /**
     * 把16*16的点阵转换成按列取模的十六进制字符串。
     * @param sb 二进制转换的字符串，每一个字符代表一个bit位，0或者1，16*16为256位，
     * 即32个字节转化的字符串长度为256。
     * 前128位（上8行）和后128位（下8行）分别处理，每一列从最下面一行到最上面一行取出8个点，组成一个字节。
     * @return mIsFL时上下两部分按列交替排列，否则先排上半部分再排下半部分
     */
    private static String getRowLineReverseCode(StringBuffer sb) {

        // str collects the two halves interleaved column by column. str1 collects all upper-half
        // bytes first and then all lower-half bytes.
        StringBuffer str = new StringBuffer();
        StringBuffer str1 = new StringBuffer();


        List<String> listleft = new  ArrayList<>();
        List<String> listright= new   ArrayList<>();

        // The first 128 characters are rows 0 to 7, at 16 characters per row.
        String Left = sb.substring(0, 128);

        for (int m = 0; m < 16; m++) {
            // 接收每8个点
            StringBuffer strb = new StringBuffer();

            // k5 runs from 112 down to 0 in steps of 16, which visits rows 7 to 0 of column m. The
            // bottom row of the band therefore becomes the most significant bit. For m = 3 the
            // indices read are 115, 99, 83, 67, 51, 35, 19 and 3.
            for (int k5 = 7 * 16; k5 >= 0; k5 -= 16) {
                int l5 = m + k5;   // 原始二进制的字节取出
                String sIsFull = Left.substring(l5, l5+1);
                strb.append(sIsFull);
            }
            // Eight bits always become exactly two hex digits, because each group of four is
            // converted separately. For example, "00000001" becomes "01".
            String s1 = binaryString2hexString(strb.toString());
            listleft.add(s1);
        }

        // Characters 128 to 255 are rows 8 to 15, handled the same way.
        String right = sb.substring(128, 256);

        for (int m = 0; m < 16; m++) {
            // 接收每8个点
            StringBuffer strb = new StringBuffer();

            for (int k5 = 7 * 16; k5 >= 0; k5 -= 16) {
                int l5 = m + k5;   // 原始二进制的字节取出
                String sIsFull = right.substring(l5, l5 + 1);
                strb.append(sIsFull);
            }
            String s1 = binaryString2hexString(strb.toString());
            listright.add(s1);
        }

        // Both lists hold 16 two-digit entries. str ends up as upper, lower, upper, lower for each
        // column, 64 digits in total. str1 gets the 32 upper-half digits here and the lower half
        // in the next loop.
        for (int m= 0; m < listleft.size(); m++) {
            str.append(listleft.get(m) + listright.get(m));
            str1.append(listleft.get(m));
        }

        for (int m= 0; m < listleft.size(); m++) {
            str1.append(listright.get(m));
        }

        // mIsFL is read at call time, so the output order follows the most recent getSingleton
        // call.
        if (mIsFL) {
            return str.toString();
        }
        return str1.toString();
    }

    /**
     * @param bString 二进制字符串，长度须为4的倍数
     * @return 得到16进制字符串
     */
    public static String binaryString2hexString(String bString) {
        // Callers in this class always pass 8 characters, so the null branch is not reached from
        // them.
        if (bString.length() % 4 != 0)
            return null;

        String result = "";

        int tmpInt = 0;
        // Each group of four characters is weighted 8, 4, 2, 1 and written as one lowercase hex
        // digit. For example, "1010" becomes 8+2 = 10, which is "a". tmpInt is reset after every
        // group.
        for (int i = 0; i < bString.length(); i += 4) {
            for (int j = 0; j < 4; j++) {
                //substring（int beginIndex,int endIndex）前闭后开，包括前面，不包括后面。
                int tmpInt2 = Integer.parseInt(bString.substring(i + j, i
                        + j + 1));
                tmpInt2 = tmpInt2 << (4 - j - 1);

                tmpInt = tmpInt + tmpInt2;
            }

            //Integer.toHexString(int i) 将十进制的int，转成16进制的字符串。
            result = result + Integer.toHexString(tmpInt);
            tmpInt = 0;
        }

        return result.toString();
    }

    /**
     * Returns a fixed first frame, then a summary frame with the chunk count and CRC, then one
     * frame for each 16-byte chunk of glyph data. Every frame is 19 bytes (38 hex digits) as long
     * as the count fits in two digits.
     */
    public ArrayList<String> getFlDataList(String lrc){

        ArrayList<String> datas= new ArrayList<>();
        // This frame is the same for every text. It is 38 digits long, the same size as the frames
        // that follow.
        datas.add("a7000000000000000000000000000000000059");

        StringBuilder builder =  new StringBuilder();

        // Table characters add 32 digits and font characters add 64. So "A中" gives 96 digits,
        // which is three chunks.
        for (int j = 0; j < lrc.length(); j++) {

            String s = lrc.substring(j,j+1);

            try {
                String data;
                if(hashMap.containsKey(s)){
                    data =  getValue(s);
                }else{
                    // A glyph read that failed returns null and throws inside getNewHax. The catch
                    // then discards everything and returns an empty list.
                    data =getNewHax(getNewData(s));
                }
                builder.append(data);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }

        StringBuilder builder2 = new StringBuilder();

        // Summary frame layout: this 6-byte prefix, a one-byte chunk count, a two-byte CRC, nine
        // 0xff bytes and a checksum byte.
        builder2.append("a30000000100");

        //##############第一条数据######################
        String temp = Integer.toHexString(builder.length()/32);
        if(temp.length() < 2){
            builder2.append("0"  +   Integer.toHexString(builder.length()/32));
        }else{
            builder2.append(temp);
        }

        // 计算字体数据的校验
        byte [] bytes =  HexString2Bytes(builder.toString());
        // The CRC is a short, and a negative short sign-extends, so toHexString gives eight digits
        // such as "ffff8005". Taking the last four digits keeps the 16-bit value. Padding covers
        // short results like "1a", which become "001a" before substring.
        String crc_bim = Integer.toHexString(crc16_bim_false(bytes,0,bytes.length));
        crc_bim = String.format("%4s",crc_bim).replace(" ","0");  // 此句代码不可少

        builder2.append(crc_bim.substring(crc_bim.length()-4));

        // Nine 0xff bytes bring the summary frame up to 18 bytes before its checksum.
        builder2.append("ffffffffffffffffff");

        // The appended byte makes the sum of all 19 bytes a multiple of 256.
        builder2.append(getFlcs(builder2.toString()));

        datas.add(builder2.toString());

        //#############################################
        int k = 0;

        // Each chunk is 32 hex digits. Because the loop is bounded by the chunk count, a trailing
        // remainder shorter than 32 digits is not sent.
        for(int i=0;i<builder.length()/32;i++){
            String content =  builder.substring(i*32, i*32+32);

            StringBuilder builder1 = new StringBuilder();

            // k always equals i here. The modulo wraps the sequence byte from ff back to 00.
            String temp1 = Integer.toHexString(k%256);

            if(temp1.length()==1){
                temp1 = "0" + temp1;
            }
            // The first chunk is tagged a0, the last a2 and the rest a1. With one chunk only the
            // a0 branch runs. With three chunks the tags are a0 00, a1 01, a2 02.
            if(i==0){
                builder1.append("a0");
                builder1.append(temp1);
                builder1.append(content);
            }else if (i == builder.length()/32 -1){
                builder1.append("a2");
                builder1.append(temp1);
                builder1.append(content);
            }else{
                builder1.append("a1");
                builder1.append(temp1);
                builder1.append(content);
            }
            k = k + 1;

            builder1.append(getFlcs(builder1.toString()));

            datas.add(builder1.toString());
        }
        return datas;
    }

    /**
     * Builds a start frame and a finish frame, each carrying page, line count and 80, and between
     * them 8-byte glyph frames. page is inserted as given, and it is summed in byte pairs by
     * makeCheckSum, so it needs an even number of hex digits.
     */
    public ArrayList<String> WristBallDataList(String result,String page){

        ArrayList<String> datas = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("F506A1");
        sb.append(page);
        int lenght = 0;
        // Counts 8 columns for each table character and 16 for each other character. The rounding
        // below is based on this count.
        for (int i = 0; i < result.length(); i++) {
            String s = result.substring(i,i+1);

            if(!hashMap.containsKey(s)){
                lenght += 16;
            }else{
                lenght += 8;
            }
        }
        // Rounds up to whole lines, times 16 columns, as one two-digit hex byte that wraps after ff
        // like the sequence byte. For example, 5 ASCII and 5 full-width characters give 40+80=120,
        // ceil(0.9375)*16 = 16 = "10"; nine lines give "90", ten "a0" and an empty text "00".
        String num = String.format("%02x", (int) Math.ceil(lenght /128.0) * 16 % 256);
        sb.append(num);
        // toHexString(128) is "80".
        sb.append(Integer.toHexString(128));
        // The checksum covers everything after the leading "F5". For page "01" and num "10" the
        // bytes are 06+A1+01+10+80 = 312, and 312 mod 256 = 56, which is "38".
        sb.append(makeCheckSum(sb.substring(2, sb.length())));
        sb.append("f6");

        datas.add(sb.toString());


        List<String> strings;
        try {
            // Splits the text into lines of about 15 GBK bytes. A line can end at 16 bytes when a
            // two-byte character crosses the limit.
            strings = subString(result, 15);
            int k = 0;
            for (int p = 0; p < strings.size(); p++) {
                // Pads each line to a width of 16 with single-width spaces, so "A中" (width 3) gets
                // 13 spaces. The capacity argument only sizes the builder and adds no content.
                int length1 = 16 - getWordCount(strings.get(p));
                StringBuilder builder = new StringBuilder(length1);
                builder.append(strings.get(p));
                for (int i = 0; i < length1; i++) {
                    builder.append(" ");
                }

                // The first pass sends the first 16 digits of every character, plus digits 16 to
                // 32 for font characters. With the upper-then-lower order used when mIsFL is
                // false, that is the top eight rows. For "A中" plus 13 spaces this gives 1+2+13 =
                // 16 frames.
                for (int i = 0; i < builder.length(); i++) {
                    String s = builder.substring(i,i+1);
                    boolean flag = false;
                    if(!hashMap.containsKey(s)){
                        flag  = true;
                    }
                    String data;
                    if(hashMap.containsKey(s)){
                        data =  getValue(s);
                    }else{
                        data =getNewHax(getNewData(s));
                    }

                    StringBuilder sb3 = new StringBuilder();

                    sb3.append("F50CA2");

                    // k counts frames across all lines and both passes. It is written as two
                    // digits and wraps at 256.
                    String s1 = Integer.toHexString(k%256);

                    if(s1.length() == 1){
                        s1 = "0"+s1;
                    }

                    k = k + 1;

                    sb3.append(s1);
                    // Sixteen hex digits make the 8 data bytes of one frame.
                    sb3.append(data.substring(0,16));
                    sb3.append(makeCheckSum(sb3.substring(2, sb3.length())));
                    sb3.append("F6");
                    datas.add(sb3.toString());

                    StringBuilder sb4 = new StringBuilder();

                    sb4.append("F50CA2");
                    String s2 = Integer.toHexString(k%256);
                    if(s2.length() == 1){
                        s2 = "0"+s2;
                    }
                    sb4.append(s2);
                    // A second frame is added only for characters not in the table, because only
                    // their glyphs have 64 digits.
                    if(flag){
                        sb4.append(data.substring(16,32));
                        sb4.append(makeCheckSum(sb4.substring(2, sb4.length())));
                        sb4.append("F6");
                        datas.add(sb4.toString());
                        k = k + 1;
                    }
                }

                // The second pass walks the same padded line again and sends the remaining digits
                // of each character. In the order described above, that is the bottom eight rows.
                // So each line is sent as all its upper halves followed by all its lower halves.
                for (int i = 0; i < builder.length(); i++) {
                    String s = builder.substring(i,i+1);
                    String data;
                    if(hashMap.containsKey(s)){
                        data =  getValue(s);
                    }else{
                        data =getNewHax(getNewData(s));
                    }
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("F50CA2");
                    String s1 = Integer.toHexString(k%256);
                    if(s1.length() == 1){
                        s1 = "0"+s1;
                    }
                    sb5.append(s1);
                    // Font characters send digits 32 to 48 and 48 to 64 as two frames. Table
                    // characters send digits 16 to 32 as one frame.
                    if(!hashMap.containsKey(s)){
                        sb5.append(data.substring(32,48));
                        sb5.append(makeCheckSum(sb5.substring(2, sb5.length())));
                        sb5.append("F6");
                        datas.add(sb5.toString());
                        k = k + 1;
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append("F50CA2");
                        String s2 = Integer.toHexString(k%256);
                        if(s2.length() == 1){
                            s2 = "0"+s2;
                        }
                        sb6.append(s2);
                        sb6.append(data.substring(48,64));
                        sb6.append(makeCheckSum(sb6.substring(2, sb6.length())));
                        sb6.append("F6");
                        datas.add(sb6.toString());
                        k = k + 1;
                    }else{
                        sb5.append(data.substring(16,32));
                        sb5.append(makeCheckSum(sb5.substring(2, sb5.length())));
                        sb5.append("F6");
                        datas.add(sb5.toString());
                        k = k + 1;
                        String s2 = Integer.toHexString(k%256);
                        if(s2.length() == 1){
                            s2 = "0"+s2;
                        }
                    }
                }
            }

        } catch (UnsupportedEncodingException e) {
            // If GBK is unsupported, the frames built so far are kept and the finish frame is
            // still appended.
            e.printStackTrace();
        }

        // The finish frame has the same layout as the start frame, tagged A3, with the same page
        // and line count.
        StringBuilder sb1 = new StringBuilder();
        sb1.append("F506A3");
        sb1.append(page);
        sb1.append(num);
        sb1.append(Integer.toHexString(128));
        sb1.append(makeCheckSum(sb1.substring(2, sb1.length())));
        sb1.append("f6");

        datas.add(sb1.toString());

        return datas;
    }

    /**
     * 返回byte数组
     * @param hexString
     * @return byte[]
     */
    public byte[] HexString2Bytes(String hexString) {
        // Two hex characters make one byte. An odd trailing character is ignored because the loop
        // runs over tmp.length / 2.
        byte[] ret = new byte[hexString.length() / 2];

        byte[] tmp = hexString.getBytes();
        for (int i = 0; i < tmp.length / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }

        return ret;
    }

    /**
     * 使两个byte匹配成一个
     */
    public byte uniteBytes(byte src0, byte src1) {
        // Byte.decode parses the single hex digit, upper or lower case, as a value from 0 to 15. A
        // character that is not a hex digit throws NumberFormatException.
        byte b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        byte a = (byte) (b0 << 4);
        byte b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        // The high nibble and the low nibble occupy separate bits, so XOR acts as OR. For example,
        // "a7" gives 0xA0 ^ 0x07 = 0xA7, which is -89 as a signed byte.
        b0 = (byte) (a ^ b1);
        return b0;
    }

    /**
     * 获得crc 校验（多项式0x8005，初值0）
     * @param bytes
     * @param offset
     * @param len
     * @return
     */
    public short crc16_bim_false(byte [] bytes , int offset, int len){
        // A CRC processed most significant bit first, with polynomial 0x8005, starting value 0 and
        // no final step. The bytes are read from offset to offset + len.
        int POLY = 0x8005;
        short currentCRC_sum = 0x0000;

        for(int i = offset; i < len + offset; i++)
        {
            // The compound ^= narrows back to short, so only the low 16 bits of the shifted value
            // count. Byte 0xA7 becomes ...A700 after the shift, and A700 is what is applied.
            currentCRC_sum ^= (short) bytes[i] << 8;

            for(int j = 0 ;j < 8;j++)
            {
                // If the top bit is set, the value is shifted and XORed with the polynomial;
                // otherwise it is only shifted. The short cast drops the bit shifted out.
                currentCRC_sum = (short) ((currentCRC_sum & 0x8000) != 0
                        ? currentCRC_sum << 1 ^ POLY
                        : currentCRC_sum << 1);
            }
        }
        return currentCRC_sum;
    }

    /**
     * 获得当前数据包的校验和
     * @param input 原始数据包
     * @return 返回校验和
     */
    private String getFlcs(String input){

        // The byte sum mod 256 comes back as two hex digits and is parsed here again. A sum of
        // 0x38 gives 256-56 = 200, which is "c8".
        String temp = makeCheckSum(input);

        // 256 minus the byte sum, so the sum including this byte is a multiple of 256. When the
        // sum is already 0 mod 256, the modulo makes this "00".
        temp = Integer.toHexString((256-Integer.parseInt(temp,16)) % 256);
        if (temp.length()<2) {
            temp = "0"+temp;
        }
        return temp;
    }

    /**
     * 计算校验和：各字节之和对256取余
     * @param msg
     * @return
     */
    private String makeCheckSum(String msg) {
        // Adds each two-digit pair as one byte. The input must have an even length, because an odd
        // length makes the last substring throw.
        int iall = 0;
        int ph = 0;
        int len = msg.length();
        for (int i = 0;i < len;i = i+2){
            ph = Integer.parseInt(msg.substring(i, i+2),16);
            iall = iall + ph;
        }

        // Gives two lowercase digits. A sum of 312 gives 56, which is "38".
        String lsall =  Integer.toHexString(iall%256);
        if(lsall.length()<2){
            lsall = "0"+lsall;
        }
        return lsall;
    }


    /**
     * Returns null for a missing key. Every caller checks containsKey first.
     */
    private String getValue(String s){
        return hashMap.get(s);
    }

    /**
     * Returns true as soon as one character matches either the CJK range or a table key, so a
     * single allowed character is enough. Empty text returns false.
     */
    public boolean isAllowInput(String source) {

        int length = source.length();
        for (int i = 0; i < length; i++) {
            String re = source.substring(i,i+1);
            // matches needs the whole one-character string to fit the pattern. This works because
            // regex allows one or more characters of the range.
            if (re.matches(regex)) {
                return true;
            }else if(hashMap.containsKey(re)){
                return true;
            }
        }
        return false;
    }

    /**
     * Adds characters until their total GBK byte count reaches strLength, then starts a new piece.
     * With 15, eight two-byte characters add up to 14 and then 16, so they form one piece.
     */
    public List<String> subString(String str, int strLength)
            throws UnsupportedEncodingException {
        int temp = 0; // 记录字节长度
        List<String> list = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < str.length(); j++) {
            String o = str.substring(j,j+1);
            sb = sb.append(o);
            temp += o.getBytes("GBK").length;
            // temp is reset together with the builder, so a piece that has just been flushed is
            // not added again at the end.
            if (temp >= strLength) {
                list.add(sb.toString());
                temp = 0;
                sb = new StringBuilder();
            }
            // The last partial piece is kept only if it holds some bytes and has not reached the
            // limit. Empty input gives an empty list.
            if(j== str.length()-1){
                if(temp > 0 && temp < strLength){
                    list.add(sb.toString());
                }
            }

        }
        return list;
    }

    /**
     * Counts 1 for every code point from 0 to 255 and 2 for any other. WristBallDataList uses this
     * to measure how much padding a line needs.
     */
    public static int getWordCount(String s)
    {      int length = 0;
        for(int i = 0; i < s.length(); i++)
        {
            int ascii = Character.codePointAt(s, i);
            if(ascii >= 0 && ascii <=255)
                length++;
            else
                length += 2;

        }
        return length;

    }

}
