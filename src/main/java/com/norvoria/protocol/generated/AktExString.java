/*
 * Holds nineteen text fields and maps them to an 888-byte fixed-width record. Each field has its
 * own width, passed to both putString and getString. write and read list the same widths in the
 * same order, so a width changed in one must be changed in the other and in size(). After 882
 * bytes of fields, both sides skip 6 padding bytes. dump prints every field by name but not the
 * padding.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * 
 * Generated Message AKT_EX_STRING VERSION 1
 *
 */
public class AktExString implements Message {

  public static final String NAME = "AKT_EX_STRING";

  /**
   * Widths on the wire run from 1 byte (licClass, licenseclass) to 256 (releaseid, hostname). The
   * Java fields themselves have no length limit. What happens to a longer or null value is decided
   * by MessageBuffer.putString, not here.
   */
  private String host;
  private String btable;
  private String attrtyp;
  private String liztyp;
  private String licClass;
  private String ipaddr;
  private String licensetype;
  private String htypHw;
  private String htypSw;
  private String htypSwvers;
  private String liccategory;
  private String licenseclass;
  private String patchlevel;
  private String vorabersi;
  private String processid;
  private String releaseid;
  private String gwName;
  private String hostname;
  private String netarea;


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
    // Offsets follow from the widths: host 0–31, btable 32–39, attrtyp 40–47, liztyp 48–63,
    // licClass 64, ipaddr 65–128. Then come four 32-wide fields at 129–256 and liccategory at
    // 257–288.
    out.putString(host, 32);
    out.putString(btable, 8);
    out.putString(attrtyp, 8);
    out.putString(liztyp, 16);
    out.putString(licClass, 1);
    out.putString(ipaddr, 64);
    out.putString(licensetype, 32);
    out.putString(htypHw, 32);
    out.putString(htypSw, 32);
    out.putString(htypSwvers, 32);
    out.putString(liccategory, 32);
    // licenseclass is a separate one-byte field from licClass at offset 64. It sits at offset 289,
    // followed by patchlevel 290–292, vorabersi 293–295 and processid 296–305.
    out.putString(licenseclass, 1);
    out.putString(patchlevel, 3);
    out.putString(vorabersi, 3);
    out.putString(processid, 10);
    // releaseid takes 306–561, gwName 562–593, hostname 594–849 and netarea 850–881. The 6 padding
    // bytes then fill 882–887.
    out.putString(releaseid, 256);
    out.putString(gwName, 32);
    out.putString(hostname, 256);
    out.putString(netarea, 32);
    // Padding of 6 bytes
    out.skip(6);
  }

  public String getHost() {
    return host;
  }

  public String getBtable() {
    return btable;
  }

  public String getAttrtyp() {
    return attrtyp;
  }

  public String getLiztyp() {
    return liztyp;
  }

  public String getLicClass() {
    return licClass;
  }

  public String getIpaddr() {
    return ipaddr;
  }

  public String getLicensetype() {
    return licensetype;
  }

  public String getHtypHw() {
    return htypHw;
  }

  public String getHtypSw() {
    return htypSw;
  }

  public String getHtypSwvers() {
    return htypSwvers;
  }

  public String getLiccategory() {
    return liccategory;
  }

  public String getLicenseclass() {
    return licenseclass;
  }

  public String getPatchlevel() {
    return patchlevel;
  }

  public String getVorabersi() {
    return vorabersi;
  }

  public String getProcessid() {
    return processid;
  }

  public String getReleaseid() {
    return releaseid;
  }

  public String getGwName() {
    return gwName;
  }

  public String getHostname() {
    return hostname;
  }

  public String getNetarea() {
    return netarea;
  }

  public void setHost(final String host) {
    this.host = host;
  }

  public void setBtable(final String btable) {
    this.btable = btable;
  }

  public void setAttrtyp(final String attrtyp) {
    this.attrtyp = attrtyp;
  }

  public void setLiztyp(final String liztyp) {
    this.liztyp = liztyp;
  }

  public void setLicClass(final String licClass) {
    this.licClass = licClass;
  }

  public void setIpaddr(final String ipaddr) {
    this.ipaddr = ipaddr;
  }

  public void setLicensetype(final String licensetype) {
    this.licensetype = licensetype;
  }

  public void setHtypHw(final String htypHw) {
    this.htypHw = htypHw;
  }

  public void setHtypSw(final String htypSw) {
    this.htypSw = htypSw;
  }

  public void setHtypSwvers(final String htypSwvers) {
    this.htypSwvers = htypSwvers;
  }

  public void setLiccategory(final String liccategory) {
    this.liccategory = liccategory;
  }

  public void setLicenseclass(final String licenseclass) {
    this.licenseclass = licenseclass;
  }

  public void setPatchlevel(final String patchlevel) {
    this.patchlevel = patchlevel;
  }

  public void setVorabersi(final String vorabersi) {
    this.vorabersi = vorabersi;
  }

  public void setProcessid(final String processid) {
    this.processid = processid;
  }

  public void setReleaseid(final String releaseid) {
    this.releaseid = releaseid;
  }

  public void setGwName(final String gwName) {
    this.gwName = gwName;
  }

  public void setHostname(final String hostname) {
    this.hostname = hostname;
  }

  public void setNetarea(final String netarea) {
    this.netarea = netarea;
  }

  @Override
  public void read(MessageBuffer in) {
    // Always version 1. The versioned overload ignores the number and reads the one layout.
    read(1, in);
  }

  /**
   * messageVersion is not consulted. Each width below must match the one used for the same field
   * in write().
   */
  @Override
  public void read(int messageVersion, MessageBuffer in) {
    // If a width here differs from write(), every later field starts at the wrong offset. No error
    // is raised; the strings simply pick up bytes belonging to their neighbours.
    host = in.getString(32);
    btable = in.getString(8);
    attrtyp = in.getString(8);
    liztyp = in.getString(16);
    licClass = in.getString(1);
    ipaddr = in.getString(64);
    licensetype = in.getString(32);
    htypHw = in.getString(32);
    htypSw = in.getString(32);
    htypSwvers = in.getString(32);
    liccategory = in.getString(32);
    licenseclass = in.getString(1);
    patchlevel = in.getString(3);
    vorabersi = in.getString(3);
    processid = in.getString(10);
    releaseid = in.getString(256);
    gwName = in.getString(32);
    hostname = in.getString(256);
    netarea = in.getString(32);
    // Padding of 6 bytes
    in.skip(6);
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public int size() {
    // 882 bytes of string fields (sum of the nineteen widths) + 6 padding = 888.
    return 888;
  }

  @Override
  public void dump(MessageDumper dumper) {
    // Dumped in wire order, one entry per field, with no entry for the padding.
    dumper.dump("host", host);
    dumper.dump("btable", btable);
    dumper.dump("attrtyp", attrtyp);
    dumper.dump("liztyp", liztyp);
    dumper.dump("licClass", licClass);
    dumper.dump("ipaddr", ipaddr);
    dumper.dump("licensetype", licensetype);
    dumper.dump("htypHw", htypHw);
    dumper.dump("htypSw", htypSw);
    dumper.dump("htypSwvers", htypSwvers);
    dumper.dump("liccategory", liccategory);
    dumper.dump("licenseclass", licenseclass);
    dumper.dump("patchlevel", patchlevel);
    dumper.dump("vorabersi", vorabersi);
    dumper.dump("processid", processid);
    dumper.dump("releaseid", releaseid);
    dumper.dump("gwName", gwName);
    dumper.dump("hostname", hostname);
    dumper.dump("netarea", netarea);
  }

  @Override
  public String routine() {
    // Returns the text "null", not a null reference. targetQueue returns the same text.
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

}
