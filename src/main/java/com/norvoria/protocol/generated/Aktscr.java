/*
 * Carries a script and a queue name, laid out as a distance int, a length int, a 200-wide queue
 * field and then the script text. write remembers where the distance slot starts so it can patch
 * that slot once the script's start is reached. read takes the distance and length first and uses
 * them to fetch the script. The queue field is present only from version 2, and
 * read(MessageBuffer) uses version 2.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * This message describes the structure of the AKTSCR record, which carries a
 * script and its queue.
 */
public class Aktscr implements Message {
    public static final String NAME = "AKTSCR";
    private int scriptDist;
    private int scriptLen;
    private String queue;
    private String script;

    public Aktscr() {
    }

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public void write(final MessageBuffer out) {
        // Captured before the distance int is written, so the later patch lands on that slot and
        // not on the length.
        final int scriptDistOffset = out.position();
        out.putInt(scriptDist);
        out.putInt(scriptLen);
        out.putString(queue, 200);
        // the distance field is patched to point at the script data that follows
        if (scriptLen != 0) { 
            // Must run after the queue and before the script, because the current position is then
            // where the script begins. When scriptLen is 0 no patch is made, and the caller's
            // scriptDist stays as written.
            out.putDistance(scriptDistOffset);
        }
        out.putString(script, scriptLen);
    }

    public int getScriptDist() {
        return scriptDist;
    }

    public int getScriptLen() {
        return scriptLen;
    }

    public String getQueue() {
        return queue;
    }

    public String getScript() {
        return script;
    }

    public void setScriptDist(final int scriptDist) {
        this.scriptDist = scriptDist;
    }

    public void setScriptLen(final int scriptLen) {
        this.scriptLen = scriptLen;
    }

    public void setQueue(final String queue) {
        this.queue = queue;
    }

    public void setScript(final String script) {
        this.script = script;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(version(), in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        scriptDist = in.getInt();
        scriptLen = in.getInt();
        if (messageVersion >= 2) {
            queue = in.getString(200);
        }
        // The script is fetched by the distance and length just read, not by the running position.
        script = in.getString(scriptDist, scriptLen);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "JPAKTJ_R";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Two ints (8) plus the 200-wide queue plus the script length. For example, scriptLen 50
        // gives 8 + 200 + 50 = 258.
        return 0 + scriptLen + 8 + 200;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("scriptDist", scriptDist);
        dumper.dump("scriptLen", scriptLen);
        dumper.dump("queue", queue);
        dumper.dump("script", script);
    }
}
