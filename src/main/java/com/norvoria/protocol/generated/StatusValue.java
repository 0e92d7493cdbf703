/*
 * Encodes a STATUS_VALUE triple of name, value and a one-character type. Name and value are
 * written through putNTString with limits of 200 and 1024. They are read back with getNTString,
 * which takes no limit. size counts the actual string lengths rather than those limits.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class StatusValue implements Message {
    
    public static final String NAME = "STATUS_VALUE";

    /**
     * Three one-character constants; nothing in this class compares type with them or restricts
     * type to them.
     */
    public static final String DETAIL_VALUE = "D";

    public static final String TASK_VALUE = "T";

    public static final String PROCESS_FLOW = "P";

    private String name;

    private String value;

    private String type;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(final MessageBuffer out) {
        // The limits 200 and 1024 apply only on write; read has no matching bound.
        out.putNTString(name, 200);
        out.putNTString(value, 1024);
        out.putString(type, 1);
    }

    /**
     * Returns 'name'.
     *
     * @return 'name'
     */
    public String getName() {
        return name;
    }

    /**
     * Returns 'value'.
     *
     * @return 'value'
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns 'type'.
     *
     * @return 'type'
     */
    public String getType() {
        return type;
    }

    /**
     * Sets 'name'.
     *
     * @param name 'name'
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets 'value'.
     *
     * @param value 'value'
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets 'type'.
     *
     * @param type 'type'
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        name = in.getNTString();
        value = in.getNTString();
        type = in.getString(1);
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
        // Each string adds its length plus one and type adds 1, so name "abc" with value "xy"
        // gives 3+1+2+1+1 = 8; a null name or value throws NullPointerException here.
        return name.length() + 1 + value.length() + 1 + 1;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("name", name);
        dumper.dump("value", value);
        dumper.dump("type", type);
    }
}
