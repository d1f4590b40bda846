/*
 * Holds one Meta message event as a Mongo entity, with the id and audit fields of AbsMongoEntity;
 * MetaMsgEvtMapper copies it to and from MetaMsgEvtDto, where the timestamp becomes epoch
 * milliseconds.
 */
package com.dradalix.fpi.bot.entity.meta;

import com.dradalix.fpi.fw.entity.AbsMongoEntity;

import java.time.Instant;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A Meta message event as stored in Mongo.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MetaMsgEvt extends AbsMongoEntity {
  private String sender;
  private String recipient;
  private String metaMsgId;
  private String content;
  private String replyTo;
  private Instant timestamp;
  private List<MetaMsgAttchmt> attachments;
}
