/*
 * Checks the JSON forms the application's Jackson ObjectMapper produces and reads: SenderAction by
 * name with fallbacks, and Viber's request, reply and location objects with snake-case keys and
 * lowercase type names.
 */
package com.dradalix.fpi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dradalix.fpi.bot.entity.enums.SenderAction;
import com.dradalix.fpi.viber.ext.dto.Location;
import com.dradalix.fpi.viber.ext.dto.Message;
import com.dradalix.fpi.viber.ext.dto.MessageRequest;
import com.dradalix.fpi.viber.ext.dto.SendResponse;
import com.dradalix.fpi.viber.ext.dto.Sender;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import org.junit.jupiter.api.Test;

@QuarkusTest
class JsonTest {
  /**
   * The injected application mapper, so any modules and settings it has are part of what is
   * tested.
   */
  @Inject
  ObjectMapper json;

  @Test
  void senderAction() throws Exception {
    assertEquals(SenderAction.TYPING_ON, json.readValue("\"TYPING_ON\"", SenderAction.class));
    // A lowercase name must still match, so reading has to ignore case.
    assertEquals(SenderAction.TYPING_OFF, json.readValue("\"typing_off\"", SenderAction.class));
    // A name no constant has reads as UNKNOWN instead of throwing.
    assertEquals(SenderAction.UNKNOWN, json.readValue("\"WAVE\"", SenderAction.class));
    assertEquals(SenderAction.UNKNOWN, SenderAction.fromValue(null));
    assertEquals("\"MARK_SEEN\"", json.writeValueAsString(SenderAction.MARK_SEEN));
    // fromId looks up by the numeric id: 4 must give REACT, and 99, which no constant has, gives
    // UNKNOWN.
    assertEquals(SenderAction.REACT, SenderAction.fromId(4));
    assertEquals(SenderAction.UNKNOWN, SenderAction.fromId(99));
  }

  @Test
  void viberWireFormat() throws Exception {
    MessageRequest request = new MessageRequest();
    request.setReceiver("r1");
    request.setSender(new Sender());
    request.getSender().setName("Bot");
    request.setMinApiVersion(7);
    request.setType(Message.Type.RICH_MEDIA);
    request.setText("hi");
    // Compares a tree rather than raw text, so the order of keys does not matter.
    JsonNode written = json.valueToTree(request);
    assertEquals("r1", written.get("receiver").asText());
    assertEquals("Bot", written.at("/sender/name").asText());
    // The key is min_api_version although the setter is setMinApiVersion, so the JSON name differs
    // from the Java name.
    assertEquals(7, written.get("min_api_version").asInt());
    // Message.Type's @JsonValue toString lowercases name(), so RICH_MEDIA is written as
    // "rich_media".
    assertEquals("rich_media", written.get("type").asText());
    assertEquals("hi", written.get("text").asText());
    // Reading the tree back must give an equal object, so each key written must also be read.
    assertEquals(request, json.treeToValue(written, MessageRequest.class));

    SendResponse response = json.readValue("""
        {"status": 0, "status_message": "ok", "message_token": "5741", "chat_hostname": "SN-1",
         "billing_status": 1, "user": {"name": "Ada", "avatar": "a.png"}}""", SendResponse.class);
    assertEquals(0, response.getStatus());
    // status_message, message_token, chat_hostname and billing_status fill differently named Java
    // properties.
    assertEquals("ok", response.getStatusMsg());
    assertEquals("5741", response.getMsgToken());
    assertEquals("SN-1", response.getChatHostname());
    assertEquals(1, response.getBillingStatus());
    assertEquals("a.png", response.getUser().getAvatar());

    Location location = json.readValue("{\"lat\": 48.85, \"lon\": 2.35}", Location.class);
    // An exact double comparison holds, because the JSON text and the literal are the same decimal
    // and so parse to the same double.
    assertEquals(48.85, location.getLat());
    assertEquals(2.35, location.getLon());
  }
}
