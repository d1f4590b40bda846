/*
 * Copies message-event fields between the MetaMsgEvt entity and MetaMsgEvtDto in both directions,
 * and applies a DTO onto an existing entity. mapToDto and mapToEntity build fresh objects and copy
 * the exceptions list into a new ArrayList. Both convert attachments element by element through
 * the protected helpers. The id passes through mongoIdToStr or strToMongoId, and the timestamp
 * through parseTimestamp; these are inherited from MetaMsgEvtMapper. patchEntity writes only the
 * fields the DTO sets, and it refills the entity's existing lists in place where they exist. The
 * class keeps no state between calls.
 */
package com.dradalix.fpi.bot.mapper.meta;

import com.dradalix.fpi.bot.entity.meta.MetaMsgAttchmt;
import com.dradalix.fpi.bot.entity.meta.MetaMsgEvt;
import com.dradalix.fpi.meta.ext.dto.msgr.ext.MetaMsgEvtAttchmtDto;
import com.dradalix.fpi.meta.ext.dto.msgr.ext.MetaMsgEvtDto;

import java.util.ArrayList;
import java.util.List;

import jakarta.enterprise.context.ApplicationScoped;

@ApplicationScoped
public class MetaMsgEvtMapperImpl implements MetaMsgEvtMapper {

    /**
     * Returns null for a null entity. If the entity has no exceptions list, the DTO setter is
     * skipped; a null attachments list, by contrast, is passed on as null.
     */
    @Override
    public MetaMsgEvtDto mapToDto(MetaMsgEvt entity) {
        if ( entity == null ) {
            return null;
        }

        MetaMsgEvtDto metaMsgEvtDto = new MetaMsgEvtDto();

        metaMsgEvtDto.setId( mongoIdToStr( entity.getId() ) );
        metaMsgEvtDto.setDateCreated( entity.getDateCreated() );
        metaMsgEvtDto.setDateUpdated( entity.getDateUpdated() );
        // The new ArrayList keeps later edits to one object's list from changing the other's,
        // though the Exception objects themselves are shared.
        List<Exception> list = entity.getExceptions();
        if ( list != null ) {
            metaMsgEvtDto.setExceptions( new ArrayList<Exception>( list ) );
        }
        metaMsgEvtDto.setSender( entity.getSender() );
        metaMsgEvtDto.setRecipient( entity.getRecipient() );
        metaMsgEvtDto.setMetaMsgId( entity.getMetaMsgId() );
        metaMsgEvtDto.setContent( entity.getContent() );
        metaMsgEvtDto.setReplyTo( entity.getReplyTo() );
        // The timestamp is converted here, not copied, so the entity and the DTO may hold it in
        // different forms.
        metaMsgEvtDto.setTimestamp( parseTimestamp( entity.getTimestamp() ) );
        metaMsgEvtDto.setAttachments( metaMsgAttchmtListToMetaMsgEvtAttchmtDtoList( entity.getAttachments() ) );

        return metaMsgEvtDto;
    }

    /**
     * Mirrors mapToDto in reverse: null gives null, exceptions are copied into a new list, and
     * attachments are converted one by one.
     */
    @Override
    public MetaMsgEvt mapToEntity(MetaMsgEvtDto dto) {
        if ( dto == null ) {
            return null;
        }

        MetaMsgEvt metaMsgEvt = new MetaMsgEvt();

        metaMsgEvt.setId( strToMongoId( dto.getId() ) );
        metaMsgEvt.setDateCreated( dto.getDateCreated() );
        metaMsgEvt.setDateUpdated( dto.getDateUpdated() );
        List<Exception> list = dto.getExceptions();
        if ( list != null ) {
            metaMsgEvt.setExceptions( new ArrayList<Exception>( list ) );
        }
        metaMsgEvt.setSender( dto.getSender() );
        metaMsgEvt.setRecipient( dto.getRecipient() );
        metaMsgEvt.setMetaMsgId( dto.getMetaMsgId() );
        metaMsgEvt.setContent( dto.getContent() );
        metaMsgEvt.setReplyTo( dto.getReplyTo() );
        metaMsgEvt.setTimestamp( parseTimestamp( dto.getTimestamp() ) );
        metaMsgEvt.setAttachments( metaMsgEvtAttchmtDtoListToMetaMsgAttchmtList( dto.getAttachments() ) );

        return metaMsgEvt;
    }

    /**
     * A null dto leaves the entity unchanged. The entity itself must be non-null, because its
     * exceptions list is always read below. Any DTO field that is null is skipped, so a patch can
     * never clear a field to null.
     */
    @Override
    public void patchEntity(MetaMsgEvt entity, MetaMsgEvtDto dto) {
        if ( dto == null ) {
            return;
        }

        if ( dto.getId() != null ) {
            entity.setId( strToMongoId( dto.getId() ) );
        }
        if ( dto.getDateCreated() != null ) {
            entity.setDateCreated( dto.getDateCreated() );
        }
        if ( dto.getDateUpdated() != null ) {
            entity.setDateUpdated( dto.getDateUpdated() );
        }
        // An existing list is cleared and refilled rather than replaced, so other holders of that
        // list see the change; the list must therefore be mutable.
        if ( entity.getExceptions() != null ) {
            List<Exception> list = dto.getExceptions();
            if ( list != null ) {
                entity.getExceptions().clear();
                entity.getExceptions().addAll( list );
            }
        }
        else {
            List<Exception> list = dto.getExceptions();
            if ( list != null ) {
                entity.setExceptions( new ArrayList<Exception>( list ) );
            }
        }
        if ( dto.getSender() != null ) {
            entity.setSender( dto.getSender() );
        }
        if ( dto.getRecipient() != null ) {
            entity.setRecipient( dto.getRecipient() );
        }
        if ( dto.getMetaMsgId() != null ) {
            entity.setMetaMsgId( dto.getMetaMsgId() );
        }
        if ( dto.getContent() != null ) {
            entity.setContent( dto.getContent() );
        }
        if ( dto.getReplyTo() != null ) {
            entity.setReplyTo( dto.getReplyTo() );
        }
        if ( dto.getTimestamp() != null ) {
            entity.setTimestamp( parseTimestamp( dto.getTimestamp() ) );
        }
        // Conversion runs before the null check. With a null DTO list, the entity keeps its
        // attachments. With an empty one, they are cleared: an entity holding 3 attachments
        // patched with [] ends with 0, but patched with null it keeps all 3.
        if ( entity.getAttachments() != null ) {
            List<MetaMsgAttchmt> list = metaMsgEvtAttchmtDtoListToMetaMsgAttchmtList( dto.getAttachments() );
            if ( list != null ) {
                entity.getAttachments().clear();
                entity.getAttachments().addAll( list );
            }
        }
        else {
            List<MetaMsgAttchmt> list = metaMsgEvtAttchmtDtoListToMetaMsgAttchmtList( dto.getAttachments() );
            if ( list != null ) {
                entity.setAttachments( list );
            }
        }
    }

    /**
     * Copies all eight attachment fields one to one, and returns null for null input.
     */
    protected MetaMsgEvtAttchmtDto metaMsgAttchmtToMetaMsgEvtAttchmtDto(MetaMsgAttchmt metaMsgAttchmt) {
        if ( metaMsgAttchmt == null ) {
            return null;
        }

        MetaMsgEvtAttchmtDto metaMsgEvtAttchmtDto = new MetaMsgEvtAttchmtDto();

        metaMsgEvtAttchmtDto.setUrl( metaMsgAttchmt.getUrl() );
        metaMsgEvtAttchmtDto.setTitle( metaMsgAttchmt.getTitle() );
        metaMsgEvtAttchmtDto.setStickerId( metaMsgAttchmt.getStickerId() );
        metaMsgEvtAttchmtDto.setId( metaMsgAttchmt.getId() );
        metaMsgEvtAttchmtDto.setRetailerId( metaMsgAttchmt.getRetailerId() );
        metaMsgEvtAttchmtDto.setImageUrl( metaMsgAttchmt.getImageUrl() );
        metaMsgEvtAttchmtDto.setSubtitle( metaMsgAttchmt.getSubtitle() );
        metaMsgEvtAttchmtDto.setType( metaMsgAttchmt.getType() );

        return metaMsgEvtAttchmtDto;
    }

    /**
     * Keeps the order and size of the input list, and a null element becomes a null entry instead
     * of being dropped.
     */
    protected List<MetaMsgEvtAttchmtDto> metaMsgAttchmtListToMetaMsgEvtAttchmtDtoList(List<MetaMsgAttchmt> list) {
        if ( list == null ) {
            return null;
        }

        List<MetaMsgEvtAttchmtDto> dtoList = new ArrayList<MetaMsgEvtAttchmtDto>( list.size() );
        for ( MetaMsgAttchmt metaMsgAttchmt : list ) {
            dtoList.add( metaMsgAttchmtToMetaMsgEvtAttchmtDto( metaMsgAttchmt ) );
        }

        return dtoList;
    }

    protected MetaMsgAttchmt metaMsgEvtAttchmtDtoToMetaMsgAttchmt(MetaMsgEvtAttchmtDto metaMsgEvtAttchmtDto) {
        if ( metaMsgEvtAttchmtDto == null ) {
            return null;
        }

        MetaMsgAttchmt metaMsgAttchmt = new MetaMsgAttchmt();

        metaMsgAttchmt.setUrl( metaMsgEvtAttchmtDto.getUrl() );
        metaMsgAttchmt.setTitle( metaMsgEvtAttchmtDto.getTitle() );
        metaMsgAttchmt.setStickerId( metaMsgEvtAttchmtDto.getStickerId() );
        metaMsgAttchmt.setId( metaMsgEvtAttchmtDto.getId() );
        metaMsgAttchmt.setRetailerId( metaMsgEvtAttchmtDto.getRetailerId() );
        metaMsgAttchmt.setImageUrl( metaMsgEvtAttchmtDto.getImageUrl() );
        metaMsgAttchmt.setSubtitle( metaMsgEvtAttchmtDto.getSubtitle() );
        metaMsgAttchmt.setType( metaMsgEvtAttchmtDto.getType() );

        return metaMsgAttchmt;
    }

    /**
     * Same rule in the other direction: a null list gives null, and null elements stay in place as
     * null.
     */
    protected List<MetaMsgAttchmt> metaMsgEvtAttchmtDtoListToMetaMsgAttchmtList(List<MetaMsgEvtAttchmtDto> list) {
        if ( list == null ) {
            return null;
        }

        List<MetaMsgAttchmt> attchmtList = new ArrayList<MetaMsgAttchmt>( list.size() );
        for ( MetaMsgEvtAttchmtDto metaMsgEvtAttchmtDto : list ) {
            attchmtList.add( metaMsgEvtAttchmtDtoToMetaMsgAttchmt( metaMsgEvtAttchmtDto ) );
        }

        return attchmtList;
    }
}
