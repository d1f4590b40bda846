/*
 * Checks MetaMsgEvtMapper with the MongoTest.metaEvt fixture: a full round trip between entity and
 * DTO, the null case, and a patch that takes only the DTO's non-null fields and refills the
 * entity's attachment list itself.
 */
package com.dradalix.fpi.bot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dradalix.fpi.bot.entity.meta.MetaMsgAttchmt;
import com.dradalix.fpi.bot.entity.meta.MetaMsgEvt;
import com.dradalix.fpi.bot.mapper.meta.MetaMsgEvtMapper;
import com.dradalix.fpi.meta.ext.dto.msgr.ext.MetaMsgEvtAttchmtDto;
import com.dradalix.fpi.meta.ext.dto.msgr.ext.MetaMsgEvtDto;

import io.quarkus.test.junit.QuarkusTest;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.bson.types.ObjectId;
import org.junit.jupiter.api.Test;

@QuarkusTest
class MetaMsgEvtMapperTest {
  @Inject
  MetaMsgEvtMapper mapper;

  @Test
  void mapsEntityToDtoAndBack() {
    MetaMsgEvt evt = MongoTest.metaEvt();
    // The fixture has no id, so one is set to check the ObjectId to hex text mapping.
    evt.setId(new ObjectId());
    MetaMsgEvtDto dto = mapper.mapToDto(evt);
    assertEquals(evt.getId().toHexString(), dto.getId());
    // The Instant at 1_700_000_000_123 ms must arrive as that many milliseconds.
    assertEquals(1_700_000_000_123L, dto.getTimestamp());
    // Attachment order is kept: index 1 is the second fixture attachment, "sticker".
    assertEquals("sticker", dto.getAttachments().get(1).getType());
    // Lombok equality compares every field, including the id and attachments, so nothing may be
    // lost going there and back.
    assertEquals(evt, mapper.mapToEntity(dto));
    // No id and no timestamp map to none.
    assertEquals(new MetaMsgEvt(), mapper.mapToEntity(mapper.mapToDto(new MetaMsgEvt())));
  }

  @Test
  void patchTakesOnlyNonNullFieldsAndRefillsAttachmentsInPlace() {
    MetaMsgEvt evt = MongoTest.metaEvt();
    // metaEvt builds its attachments with List.of, which can't be changed; a mutable copy is
    // needed because the patch is expected to refill this very list.
    List<MetaMsgAttchmt> attachments = new ArrayList<>(evt.getAttachments());
    evt.setAttachments(attachments);
    MetaMsgEvtDto patch = new MetaMsgEvtDto();
    patch.setContent("edited");
    MetaMsgEvtAttchmtDto attachment = new MetaMsgEvtAttchmtDto();
    attachment.setType("file");
    patch.setAttachments(List.of(attachment));
    // The patch sets only content and attachments; every other field is null and must leave the
    // entity's value as it was.
    mapper.patchEntity(evt, patch);

    MetaMsgEvt expected = MongoTest.metaEvt();
    expected.setContent("edited");
    MetaMsgAttchmt file = new MetaMsgAttchmt();
    file.setType("file");
    expected.setAttachments(List.of(file));
    // List equality compares elements, so the one-element ArrayList equals List.of(file).
    assertEquals(expected, evt);
    // The same list instance must remain, with its content replaced rather than the field set to a
    // new list.
    assertSame(attachments, evt.getAttachments());
  }
}
