/*
 * Calls each REST client against the test servers and checks the replies: Meta Graph sending,
 * typing and profile lookups with their errors, the Messenger, Telegram and Viber message clients
 * wrapped in RespDto, and single and bulk SMS counts.
 */
package com.dradalix.fpi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dradalix.fpi.bot.rest.MetaGraphApi;
import com.dradalix.fpi.fw.dto.IDto;
import com.dradalix.fpi.fw.dto.impl.RespDto;
import com.dradalix.fpi.fw.exceptions.AuthApiSvcEx;
import com.dradalix.fpi.meta.ext.dto.ProfileReqReply;
import com.dradalix.fpi.meta.ext.dto.msgr.MsgrReqReply;
import com.dradalix.fpi.msgr.ext.dto.MsgrMsgReqDto;
import com.dradalix.fpi.msgr.ext.rest.MsgrReqApi;
import com.dradalix.fpi.msgr.ext.rest.TelegramReqApi;
import com.dradalix.fpi.msgr.ext.rest.ViberReqApi;
import com.dradalix.fpi.sms.ext.dto.BulkMsgReqDto;
import com.dradalix.fpi.sms.ext.dto.MsgReqDto;
import com.dradalix.fpi.sms.ext.rest.SmsApi;
import com.dradalix.fpi.viber.ext.dto.SendResponse;

import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;
import jakarta.ws.rs.WebApplicationException;

import java.util.List;

import org.eclipse.microprofile.rest.client.inject.RestClient;
import org.junit.jupiter.api.Test;

@QuarkusTest
class RestClientsTest {
  /**
   * The token the Graph server accepts in these tests; metaGraphErrors passes "wrong" instead to
   * get a 401.
   */
  static final String GRAPH_TOKEN = "stand-in-graph-token";

  @Inject
  @RestClient
  MetaGraphApi graph;
  @Inject
  @RestClient
  MsgrReqApi msgr;
  @Inject
  @RestClient
  TelegramReqApi telegram;
  @Inject
  @RestClient
  ViberReqApi viber;
  @Inject
  @RestClient
  SmsApi sms;

  /**
   * Builds the same "hello" request for any recipient, so each client test differs only in the
   * recipient id.
   */
  static MsgrMsgReqDto msg(String recipient) {
    MsgrMsgReqDto msg = new MsgrMsgReqDto();
    msg.setRecipient(recipient);
    msg.setText("hello");
    return msg;
  }

  @Test
  void metaGraph() {
    // getEntity() unwraps the reply body; the arguments are page, recipient, messaging type, text
    // and token.
    MsgrReqReply sent = graph.sendMsgrMsg("page1", "1001", "RESPONSE", "hello", GRAPH_TOKEN)
        .await().indefinitely().getEntity();
    assertEquals("1001", sent.getRecipientId());
    // Only the "m_" prefix is checked, because the rest of the message id is not fixed.
    assertTrue(sent.getMessageId().startsWith("m_"));
    MsgrReqReply typing = graph.sendTypingIndicator("page1", "1001", "typing_on", "RESPONSE",
        GRAPH_TOKEN).await().indefinitely().getEntity();
    assertEquals("1001", typing.getRecipientId());
    // Asks for two fields only, and the user id comes back in the id field inherited from AbsDto.
    ProfileReqReply profile = graph.getProfile("1002", "first_name,last_name", GRAPH_TOKEN)
        .await().indefinitely().getEntity();
    assertEquals("1002", profile.getId());
    assertEquals("Alan", profile.getFirstName());
    assertEquals("Turing", profile.getLastName());
  }

  @Test
  void metaGraphErrors() {
    // A 401 reply reaches ApiRepoExHandler, which turns it into AuthApiSvcEx with the status
    // first.
    AuthApiSvcEx refused = assertThrows(AuthApiSvcEx.class,
        () -> graph.getProfile("1001", "first_name", "wrong").await().indefinitely());
    assertTrue(refused.getMessage().startsWith("401 "));
    // A 404 is not one of the statuses ApiRepoExHandler takes, so the default mapping throws
    // WebApplicationException holding the reply.
    WebApplicationException unknown = assertThrows(WebApplicationException.class,
        () -> graph.getProfile("999", "first_name", GRAPH_TOKEN).await().indefinitely());
    assertEquals(404, unknown.getResponse().getStatus());
  }

  @Test
  void msgrClient() {
    // The second argument shows up in the reply message, so "42" gives "sent by 42".
    RespDto<MsgrReqReply> sent = msgr.sendMsg(msg("1001"), "42").await().indefinitely();
    assertEquals("sent by 42", sent.getMsg());
    assertEquals("1001", sent.getData().getRecipientId());
    assertEquals("typing true", msgr.toggleTyping("1001", true).await().indefinitely().getMsg());
    ProfileReqReply user = msgr.getUserDtls("1001", "42").await().indefinitely().getData();
    assertEquals("Ada", user.getFirstName());
  }

  @Test
  void telegramClient() {
    // The Telegram send reply has status 200 and no payload, so its data must be null.
    RespDto<IDto> sent = telegram.sendMsg(msg("1001"), "42").await().indefinitely();
    assertEquals(200, sent.getStatus());
    assertEquals("sent by 42", sent.getMsg());
    assertNull(sent.getData());
    assertEquals("typing for 1001", telegram.toggleTyping("1001").await().indefinitely().getMsg());
  }

  @Test
  void viberClient() {
    // A Viber send reply carries the recipient id in its data.
    assertEquals("1002",
        viber.sendMsg(msg("1002"), "42").await().indefinitely().getData().getRecipientId());
    SendResponse user = viber.getUserDtls("1002", "42").await().indefinitely().getData();
    assertEquals("Alan Turing", user.getUser().getName());
    assertEquals("http://localhost/1002.png", user.getUser().getAvatar());
  }

  @Test
  void smsClient() {
    MsgReqDto one = new MsgReqDto();
    one.setTo("+100");
    one.setText("hello");
    // The count is the number of messages sent: 1 for one number, and 3 for the three numbers
    // below.
    assertEquals(1, sms.sendSms(one).await().indefinitely().getCount());
    BulkMsgReqDto bulk = new BulkMsgReqDto();
    bulk.setTo(List.of("+100", "+200", "+300"));
    bulk.setText("hello");
    assertEquals(3, sms.sendBulkSms(bulk).await().indefinitely().getCount());
  }
}
