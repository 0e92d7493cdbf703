package com.uc4.communication;

import com.uc4.communication.requests.XMLRequest;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Reads the session's privileges and the user's settings; the connection sends it right after a
 * successful login.
 * <p>
 * Request: {@code <request src="prm" name="initsessionsettings"/>}. Reply payload:
 *
 * <pre>
 * &lt;settings&gt;&lt;privileges&gt;MASK&lt;/privileges&gt;&lt;deployment&gt;1|0&lt;/deployment&gt;&lt;GENERAL&gt;...&lt;/GENERAL&gt;&lt;JOBPDEF&gt;...&lt;/JOBPDEF&gt;&lt;/settings&gt;
 * </pre>
 *
 * MASK is the decimal privilege bit mask (see ConnectionAttributes), deployment "1" for a
 * deployment client; GENERAL and JOBPDEF are the sections {@link GeneralSettings} and
 * {@link ProcessFlowSettings} read.
 */
public class InitSessionSettings extends XMLRequest {
  private long privilege;
  private boolean deployment;
  private Settings settings;

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "prm";
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
    request.setAttribute("name", "initsessionsettings");
  }

  /** {@inheritDoc} */
  @Override
  protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
    Element root = (Element) doc.getElementsByTagName("settings").item(0);
    if (root == null) {
      return;
    }
    privilege = doc.getNodeValueLong(root, "privileges");
    deployment = doc.getBooleanValue(root, "deployment");
    settings = new Settings(doc);
  }

  /**
   * Sent right after login, so also in client 0.
   */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }

  /**
   * @return the privilege bit mask
   */
  public long getPrivilege() {
    return privilege;
  }

  /**
   * @return the workflow else action of the user's settings: 1 abort, 2 block, 3 skip, 4 block and
   *         abort; 0 without settings
   */
  public int getJobPlanDefaultElseAction() {
    if (settings == null) {
      return 0;
    }
    switch (settings.getProcessFlowSettings().getElseAction()) {
      case ABORT:
        return 1;
      case BLOCK:
        return 2;
      case SKIP:
        return 3;
      case BLOCK_ABORT:
        return 4;
      default:
        return 0;
    }
  }

  /**
   * @return true for a deployment client
   */
  public boolean isDeployment() {
    return deployment;
  }

  /**
   * @return the user's settings, or null if the reply held none
   */
  public Settings getSettings() {
    return settings;
  }
}
