package com.uc4.communication;

import com.uc4.translate.Message;
import com.uc4.translate.MessageFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A message the server sends on its own, e.g. a text another user sent. Shape of the document:
 *
 * <pre>
 * &lt;envelope&gt;&lt;asyncmsg&gt;&lt;message nr="NNNN" insert="a|b"/&gt;&lt;/asyncmsg&gt;&lt;/envelope&gt;
 * </pre>
 *
 * or the same with {@code asyncmessagebox} instead of {@code asyncmsg}. {@code nr} is the message
 * number (a leading '#' is allowed), {@code insert} the '|'-separated inserts. The first
 * {@code message} element is read.
 */
public class AsyncMessage {
  private final int number;
  private final String insert;
  private final String text;

  AsyncMessage(Document doc, ConnectionAttributes session) {
    Element container = (Element) doc.getElementsByTagName("asyncmsg").item(0);
    if (container == null || container.getElementsByTagName("message").item(0) == null) {
      container = (Element) doc.getElementsByTagName("asyncmessagebox").item(0);
    }
    Element message = (Element) container.getElementsByTagName("message").item(0);
    String nr = message.getAttribute("nr");
    if (nr.startsWith("#")) {
      nr = nr.substring(1);
    }
    int parsed;
    try {
      parsed = Integer.parseInt(nr);
    } catch (NumberFormatException e) {
      parsed = 0;
    }
    number = parsed;
    insert = message.getAttribute("insert");
    Message translator = session.getTranslator();
    if (translator == null) {
      translator = MessageFactory.newMessage('E');
    }
    text = translator.messageWithoutType(number, insert);
  }

  /**
   * @return the message number, 0 if it is not a number
   */
  public int getNumber() {
    return number;
  }

  /**
   * @return the inserts, separated by '|'
   */
  public String getInsert() {
    return insert;
  }

  /**
   * @return the text in the session's language, the inserts put in place
   */
  public String getText() {
    return text;
  }
}
