/*
 * Carries an XSCRIPT request whose distance and length slots open the record. They are followed by
 * a 1-character resultType, a 32-byte resultVariable, 7 padding bytes, a 32-byte traceInfo and
 * then the script text. write captures the start position before anything else, so putDistance,
 * called only when scriptLen is non-zero, receives the offset of the first slot. read consumes the
 * same order and fetches script with the stored distance and length. size is 80 fixed bytes plus
 * scriptLen.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Xscript implements Message {

    public static final String NAME = "XSCRIPT";

    // Values for field resultType
    public static final String RESULT_VALUE = "V";
    public static final String RESULT_HANDLE = "H";

    private int scriptDist;
    private int scriptLen;
    private String resultType;
    private String resultVariable;
    private String traceInfo;
    private String script;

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
        final int scriptDistOffset = out.position();
        out.putInt(scriptDist);
        out.putInt(scriptLen);
        out.putString(resultType,1);
        out.putString(resultVariable,32);
        // Seven padding bytes, matched by in.skip(7) in read; changing one side alone shifts
        // traceInfo and everything after it.
        out.skip(7);
        out.putString(traceInfo,32);
        // putDistance runs after all fixed fields and just before the script bytes, while its
        // argument is the offset taken at the very start of write.
        if (scriptLen != 0)
            out.putDistance(scriptDistOffset);
        out.putString(script,scriptLen);
    }

    public int getScriptDist() {
        return scriptDist;
    }

    public int getScriptLen() {
        return scriptLen;
    }

    public String getResultType() {
        return resultType;
    }

    public String getResultVariable() {
        return resultVariable;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public String getScript() {
        return script;
    }

    public void setScriptDist(int scriptDist) {
        this.scriptDist = scriptDist;
    }

    public void setScriptLen(int scriptLen) {
        this.scriptLen = scriptLen;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setResultVariable(String resultVariable) {
        this.resultVariable = resultVariable;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public void setScript(String script) {
        this.script = script;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read (int messageVersion, MessageBuffer in)
    {
        scriptDist = in.getInt();
        scriptLen = in.getInt();
        resultType = in.getString(1);
        resultVariable = in.getString(32);
        in.skip(7);
        traceInfo = in.getString(32);
        // script is read last, using the scriptDist and scriptLen taken from the first two slots.
        script = in.getString(scriptDist, scriptLen);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "UCDS_R";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        int size = 0;
        // 80 = 4 scriptDist + 4 scriptLen + 1 resultType + 32 resultVariable + 7 pad + 32
        // traceInfo; a 200-byte script gives 280.
        size += 80;
        size += scriptLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("scriptDist", scriptDist);
        dumper.dump("scriptLen", scriptLen);
        dumper.dump("resultType", resultType);
        dumper.dump("resultVariable", resultVariable);
        dumper.dump("traceInfo", traceInfo);
        dumper.dump("script", script);
    }
}
