/*
 * Checks storage in Mongo: Meta and Telegram events are persisted and found equal, BotSource goes
 * through its codec as its value text with unknown texts read as null, and Message.Type is stored
 * under its Viber name through MessageTypeCodec. The metaEvt and attachment fixtures are also used
 * by MetaMsgEvtMapperTest.
 */
package com.dradalix.fpi.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dradalix.fpi.bot.entity.meta.MetaMsgAttchmt;
import com.dradalix.fpi.bot.entity.meta.MetaMsgEvt;
import com.dradalix.fpi.bot.entity.telegram.TelegramEvt;
import com.dradalix.fpi.bot.repo.MetaMsgEvtRepo;
import com.dradalix.fpi.bot.repo.TgEvtRepo;
import com.dradalix.fpi.telco.ext.codec.BotSourceCodec;
import com.dradalix.fpi.telco.ext.enums.BotSource;
import com.dradalix.fpi.viber.ext.codec.MessageTypeCodec;
import com.dradalix.fpi.viber.ext.dto.Message;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.time.Instant;
import java.util.List;

import org.bson.Document;
import org.bson.codecs.configuration.CodecRegistries;
import org.junit.jupiter.api.Test;

@QuarkusTest
class MongoTest {
  @Inject
  MetaMsgEvtRepo metaRepo;
  @Inject
  TgEvtRepo tgRepo;
  /**
   * A blocking client, used to read raw documents and build collections with their own codec
   * registries.
   */
  @Inject
  MongoClient client;

  /**
   * A one-field record used as a collection's document type, so its field is encoded with the
   * BotSource codec from the database registry.
   */
  public record Sourced(BotSource source) {}

  public record Typed(Message.Type type) {}

  /**
   * The timestamp has millisecond precision, which a BSON date keeps, so it survives storage
   * unchanged.
   */
  static MetaMsgEvt metaEvt() {
    MetaMsgEvt evt = new MetaMsgEvt();
    evt.setSender("1001");
    evt.setRecipient("2002");
    evt.setMetaMsgId("m_1");
    evt.setContent("hello");
    evt.setReplyTo("m_0");
    evt.setTimestamp(Instant.ofEpochMilli(1_700_000_000_123L));
    evt.setAttachments(List.of(attachment("image"), attachment("sticker")));
    return evt;
  }

  static MetaMsgAttchmt attachment(String type) {
    MetaMsgAttchmt attachment = new MetaMsgAttchmt();
    attachment.setType(type);
    attachment.setUrl("http://localhost/" + type);
    attachment.setStickerId(type + "-sticker");
    return attachment;
  }

  @Test
  void metaEventIsStoredAndFound() {
    MetaMsgEvt evt = metaEvt();
    // The id is null before persist; the test reads it afterwards to find the stored event.
    metaRepo.persist(evt).await().indefinitely();
    // Equality covers every field, so the Instant and both attachments must be read back exactly.
    assertEquals(evt, metaRepo.findById(evt.getId()).await().indefinitely());
  }

  @Test
  void telegramEventIsStoredAndFound() {
    TelegramEvt evt = new TelegramEvt();
    // TelegramEvt has no fields of its own, so only the inherited dateCreated is set, at a whole
    // millisecond.
    evt.setDateCreated(Instant.ofEpochMilli(1_700_000_000_000L));
    tgRepo.persist(evt).await().indefinitely();
    assertEquals(evt, tgRepo.findById(evt.getId()).await().indefinitely());
  }

  @Test
  void botSourceGoesThroughItsCodec() {
    MongoDatabase db = client.getDatabase("fpi");
    MongoCollection<Sourced> sourced = db.getCollection("sourced", Sourced.class);
    sourced.insertOne(new Sourced(BotSource.UNKNOWN));
    // Read through a plain Document, the raw stored text is "Unknown", BotSource's value, not the
    // constant name.
    assertEquals("Unknown", db.getCollection("sourced").find().first().get("source"));
    assertEquals(BotSource.UNKNOWN, sourced.find().first().source());
    // A text that no constant has reads as null.
    db.getCollection("sourced").replaceOne(new Document(), new Document("source", "FAX"));
    // "FAX" matches no constant's toString, so AbsEnumCodec.decode returns null.
    assertNull(sourced.find().first().source());

    // The database's own registry must hand out BotSourceCodec for BotSource.
    assertInstanceOf(BotSourceCodec.class, db.getCodecRegistry().get(BotSource.class));
    // The test expects this provider to give null for String, and the config provider to give null
    // for BotSource.
    assertNull(new com.dradalix.fpi.bot.codec.EnumCodecProvider().getCodecProvider(String.class));
    assertNull(new com.dradalix.fpi.bot.config.codec.EnumCodecProvider()
        .get(BotSource.class, db.getCodecRegistry()));
  }

  @Test
  void messageTypeIsStoredAsViberName() {
    MongoDatabase db = client.getDatabase("fpi");
    // MessageTypeCodec is placed first in a combined registry, and a registry built this way looks
    // in its parts in order, so this collection uses it before the database registry.
    MongoCollection<Typed> typed = db.getCollection("typed", Typed.class).withCodecRegistry(
        CodecRegistries.fromRegistries(CodecRegistries.fromCodecs(new MessageTypeCodec()),
            db.getCodecRegistry()));
    typed.insertOne(new Typed(Message.Type.RICH_MEDIA));
    // The stored text is the Viber name "rich_media", not the constant name RICH_MEDIA.
    assertEquals("rich_media", db.getCollection("typed").find().first().get("type"));
    assertEquals(Message.Type.RICH_MEDIA, typed.find().first().type());
  }
}
