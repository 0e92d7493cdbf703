/*
 * Carries an int ahIdnr and ten result texts, each given a width of 255, followed by six skipped
 * bytes, through a MessageBuffer. The layout is fixed: write and read walk the same eleven fields
 * in the same order and both end with the six-byte skip, and size() returns a constant sum of the
 * same widths, so no offsets or counts are involved.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXRESDBE.
 * Version of the protocol handled by this class: 1
 *
 *
 */
public class Exresdbe implements Message {

    public static final String NAME = "EXRESDBE";

    /** ctAH: 10 AH job [IDNR] */
    private int ahIdnr;

    /** Result text (null-terminated) */
    private String result1;

    /** Result text (null-terminated) */
    private String result2;

    /** Result text (null-terminated) */
    private String result3;

    /** Result text (null-terminated) */
    private String result4;

    /** Result text (null-terminated) */
    private String result5;

    /** Result text (null-terminated) */
    private String result6;

    /** Result text (null-terminated) */
    private String result7;

    /** Result text (null-terminated) */
    private String result8;

    /** Result text (null-terminated) */
    private String result9;

    /** Result text (null-terminated) */
    private String result10;


    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        // Each result is handed the width 255 regardless of its content, and size() counts 255 for
        // each result the same way.
        out.putString(result1, 255);
        out.putString(result2, 255);
        out.putString(result3, 255);
        out.putString(result4, 255);
        out.putString(result5, 255);
        out.putString(result6, 255);
        out.putString(result7, 255);
        out.putString(result8, 255);
        out.putString(result9, 255);
        out.putString(result10, 255);

        // The six skipped bytes end the message; read skips the same six so the buffer ends up
        // past them.
        out.skip(6);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public String getResult1() {
        return result1;
    }

    public String getResult2() {
        return result2;
    }

    public String getResult3() {
        return result3;
    }

    public String getResult4() {
        return result4;
    }

    public String getResult5() {
        return result5;
    }

    public String getResult6() {
        return result6;
    }

    public String getResult7() {
        return result7;
    }

    public String getResult8() {
        return result8;
    }

    public String getResult9() {
        return result9;
    }

    public String getResult10() {
        return result10;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * Setters store the text as given; the 255 width is only applied when write passes it to
     * putString.
     */
    public void setResult1(String result1) {
        this.result1 = result1;
    }

    public void setResult2(String result2) {
        this.result2 = result2;
    }

    public void setResult3(String result3) {
        this.result3 = result3;
    }

    public void setResult4(String result4) {
        this.result4 = result4;
    }

    public void setResult5(String result5) {
        this.result5 = result5;
    }

    public void setResult6(String result6) {
        this.result6 = result6;
    }

    public void setResult7(String result7) {
        this.result7 = result7;
    }

    public void setResult8(String result8) {
        this.result8 = result8;
    }

    public void setResult9(String result9) {
        this.result9 = result9;
    }

    public void setResult10(String result10) {
        this.result10 = result10;
    }

    @Override
    public void read(MessageBuffer in) {
        // Decodes as version 1, the value version() reports; the two-argument read does not use
        // the version, so the layout is the same for any version.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        // Results are decoded in the order write emitted them, result1 first.
        result1 = in.getString(255);
        result2 = in.getString(255);
        result3 = in.getString(255);
        result4 = in.getString(255);
        result5 = in.getString(255);
        result6 = in.getString(255);
        result7 = in.getString(255);
        result8 = in.getString(255);
        result9 = in.getString(255);
        result10 = in.getString(255);
        // Skipping the trailing six bytes leaves the buffer after the whole message, matching the
        // size() total.
        in.skip(6);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // 4 for ahIdnr, ten results of 255 each and 6 skipped bytes: 4 + 2550 + 6 = 2560.
        return 4 + 255 + 255 + 255 + 255 + 255 + 255 + 255 + 255 + 255 + 255 + 6;
    }

    @Override
    public void dump(MessageDumper dumper) {
        // The trailing six bytes carry no field and are not dumped.
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("result1", result1);
        dumper.dump("result2", result2);
        dumper.dump("result3", result3);
        dumper.dump("result4", result4);
        dumper.dump("result5", result5);
        dumper.dump("result6", result6);
        dumper.dump("result7", result7);
        dumper.dump("result8", result8);
        dumper.dump("result9", result9);
        dumper.dump("result10", result10);
    }

}
