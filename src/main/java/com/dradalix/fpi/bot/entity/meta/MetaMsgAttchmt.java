package com.dradalix.fpi.bot.entity.meta;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An attachment of a stored Meta message event.
 */
@Data
@NoArgsConstructor
public class MetaMsgAttchmt {
  /**
   * Fields match MetaMsgEvtAttchmtDto one for one; the mapper copies each by name.
   */
  private String url;
  private String title;
  private String stickerId;
  private String id;
  private String retailerId;
  private String imageUrl;
  private String subtitle;
  private String type;
}
