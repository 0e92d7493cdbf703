package com.uc4.communication;

import com.uc4.api.TranslatedMessage;
import com.uc4.api.UC4ObjectName;
import com.uc4.translate.Message;
import com.uc4.translate.MessageFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The messages of an activation, which the server sends after a task was activated. Shape of the
 * document:
 *
 * <pre>
 * &lt;envelope&gt;&lt;actprint runid="RUNID" name="OBJECTNAME"&gt;&lt;message nr="NNNN" insert="a|b"/&gt;...&lt;/actprint&gt;&lt;/envelope&gt;
 * </pre>
 *
 * {@code runid} is the run ID of the task, {@code name} its object name; each {@code message} has
 * the message number {@code nr} (a leading '#' is allowed) and the '|'-separated {@code insert}.
 */
class ActivationProtocol {
  private final int runID;
  private final UC4ObjectName name;
  private final TranslatedMessage[] messages;

  /**
   * @param doc the actprint document
   * @param translator the session's texts; null before login, then English is used
   */
  ActivationProtocol(Document doc, Message translator) {
    if (translator == null) {
      translator = MessageFactory.newMessage('E');
    }
    Element actprint = (Element) doc.getElementsByTagName("actprint").item(0);
    int id;
    try {
      id = Integer.parseInt(actprint.getAttribute("runid"));
    } catch (NumberFormatException e) {
      id = 0;
    }
    runID = id;
    name = new UC4ObjectName(actprint.getAttribute("name"));
    NodeList list = actprint.getElementsByTagName("message");
    messages = new TranslatedMessage[list.getLength()];
    for (int i = 0; i < messages.length; i++) {
      Element message = (Element) list.item(i);
      String nr = message.getAttribute("nr");
      if (nr.startsWith("#")) {
        nr = nr.substring(1);
      }
      int number;
      try {
        number = Integer.parseInt(nr);
      } catch (NumberFormatException e) {
        number = 0;
      }
      String insert = message.getAttribute("insert");
      messages[i] = new TranslatedMessage(number, insert, translator.messageWithoutType(number, insert));
    }
  }

  int getRunID() {
    return runID;
  }

  UC4ObjectName getName() {
    return name;
  }

  TranslatedMessage[] getMessages() {
    return messages;
  }
}
