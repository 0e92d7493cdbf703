/*
 * Carries a WP_START request as a fixed-layout record with one trailing variable-length text,
 * roles. write emits the fields in a set order with padding gaps, then the roles distance and
 * length slots, then the roles text. read consumes the same order, and size reports 88 fixed bytes
 * plus rolesLen. Callers set rolesLen themselves; write passes that value both into the length
 * slot and to putString, and never derives it from roles. For a messageVersion below 2, the
 * two-argument read stops before the roles fields.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class WpStart implements Message {

    public static final String NAME = "WP_START";

    // Values for field mode
    public static final String MODE_START = "S";
    public static final String MODE_RECONNECT = "R";

    // Values for field switchPwp
    public static final String SWITCH_PWP_Y = "Y";

    // Values for field mqset
    public static final String MQSET_1 = "1";
    public static final String MQSET_2 = "2";

    private String host;
    private String type;
    private String mode;
    private String primaryName;
    private String switchPwp;
    private String mqset;
    private int repeatCount;
    private int rolesDist;
    private int rolesLen;
    private String roles;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putString(host,32);
        out.putString(type,4);
        out.putString(mode,1);
        // Three padding bytes, matched by in.skip(3) in read; changing one side alone shifts
        // primaryName and every later field.
        out.skip(3);
        out.putString(primaryName,33);
        out.putString(switchPwp,1);
        out.putString(mqset,1);
        out.skip(1);
        out.putInt(repeatCount);

        // The offset is captured before the distance slot is written, so putDistance below
        // receives the slot's own position rather than the position after the length.
        final int rolesDistOffset = out.position();
        out.putInt(rolesDist);
        out.putInt(rolesLen);
        // putDistance is only called for a non-empty roles; with rolesLen 0 the slot keeps
        // whatever rolesDist held.
        if (rolesLen != 0)
            out.putDistance(rolesDistOffset);
        out.putString(roles,rolesLen);
    }

    public String getHost() {
        return host;
    }

    public String getType() {
        return type;
    }

    public String getMode() {
        return mode;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public String getSwitchPwp() {
        return switchPwp;
    }

    public String getMqset() {
        return mqset;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getRolesDist() {
        return rolesDist;
    }

    public int getRolesLen() {
        return rolesLen;
    }

    public String getRoles() {
        return roles;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPrimaryName(String primaryName) {
        this.primaryName = primaryName;
    }

    public void setSwitchPwp(String switchPwp) {
        this.switchPwp = switchPwp;
    }

    public void setMqset(String mqset) {
        this.mqset = mqset;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRolesDist(int rolesDist) {
        this.rolesDist = rolesDist;
    }

    public void setRolesLen(int rolesLen) {
        this.rolesLen = rolesLen;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    @Override
    public void read(MessageBuffer in) {
        // Reads the layout of version(), the same one write emits.
        read(version(), in);
    }

    @Override
    public void read (int messageVersion, MessageBuffer in)
    {
        host = in.getString(32);
        type = in.getString(4);
        mode = in.getString(1);
        in.skip(3);
        primaryName = in.getString(33);
        switchPwp = in.getString(1);
        mqset = in.getString(1);
        in.skip(1);
        repeatCount = in.getInt();
        // A version-1 layout ends after repeatCount, so for messageVersion 1 the three roles
        // fields are not read and keep their previous values (0, 0 and null on a new instance).
        if (messageVersion >= 2) rolesDist = in.getInt();
        if (messageVersion >= 2) rolesLen = in.getInt();
        // roles is fetched with the distance and length read just above, so those two reads must
        // stay before this one.
        if (messageVersion >= 2) roles = in.getString(rolesDist, rolesLen);
    }

    @Override
    public boolean isPrimary() {
        return true;
    }

    @Override
    public String routine() {
        return "UCMAIN_R";
    }

    @Override
    public String targetQueue() {
        // Returns the four-letter string "null", not a null reference, so a comparison with null
        // does not match it.
        return "null";
    }

    @Override
    public int size() {
        int size = 0;
        // 88 = 32 host + 4 type + 1 mode + 3 pad + 33 primaryName + 1 switchPwp + 1 mqset + 1 pad
        // + 4 repeatCount + 4 rolesDist + 4 rolesLen; for example, rolesLen 20 gives 108. This
        // count matches the version-2 layout that write always emits.
        size += 88;
        size += rolesLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("host", host);
        dumper.dump("type", type);
        dumper.dump("mode", mode);
        dumper.dump("primaryName", primaryName);
        dumper.dump("switchPwp", switchPwp);
        dumper.dump("mqset", mqset);
        dumper.dump("repeatCount", repeatCount);
        dumper.dump("rolesDist", rolesDist);
        dumper.dump("rolesLen", rolesLen);
        dumper.dump("roles", roles);
    }
}
