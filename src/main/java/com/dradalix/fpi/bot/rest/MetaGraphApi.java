package com.dradalix.fpi.bot.rest;

import com.dradalix.fpi.fw.exceptions.handler.ApiRepoExHandler;
import com.dradalix.fpi.fw.rest.IApi;
import com.dradalix.fpi.meta.ext.dto.ProfileReqReply;
import com.dradalix.fpi.meta.ext.dto.msgr.MsgrReqReply;

import io.smallrye.mutiny.Uni;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.eclipse.microprofile.rest.client.annotation.RegisterProvider;
import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;
import org.jboss.resteasy.reactive.RestResponse;

/**
 * The interface Meta graph api.
 */
@RegisterRestClient(configKey = "meta-graph-api")
@Produces(MediaType.APPLICATION_JSON)
@RegisterProvider(ApiRepoExHandler.class)
public interface MetaGraphApi extends IApi {

  /**
   * Send msgr msg uni.
   *
   * @param pageId      the page id
   * @param recipient   the recipient
   * @param messageType the message type
   * @param message     the message
   * @param accessToken the access token
   * @return the uni
   */
  @POST
  @Path("v15.0/{pageId}/messages")
  Uni<RestResponse<MsgrReqReply>> sendMsgrMsg(
      @PathParam("pageId") String pageId,
      @QueryParam("recipient") String recipient,
      @QueryParam("messaging_type") String messageType,
      @QueryParam("message") String message,
      @QueryParam("access_token") String accessToken);

  /**
   * Send typing indicator uni.
   *
   * @param pageId      the page id
   * @param recipient   the recipient
   * @param senderAct   the sender act
   * @param messageType the message type
   * @param accessToken the access token
   * @return the uni
   */
  @POST
  @Path("v15.0/{pageId}/messages")
  Uni<RestResponse<MsgrReqReply>> sendTypingIndicator(
      @PathParam("pageId") String pageId,
      @QueryParam("recipient") String recipient,
      @QueryParam("sender_action") String senderAct,
      @QueryParam("messaging_type") String messageType,
      @QueryParam("access_token") String accessToken);

  /**
   * Gets profile.
   *
   * @param profileId   the profile id
   * @param fields      the fields
   * @param accessToken the access token
   * @return the profile
   */
  @GET
  @Path("{profileId}")
  Uni<RestResponse<ProfileReqReply>> getProfile(
      @PathParam("profileId") String profileId,
      @QueryParam("fields") String fields,
      @QueryParam("access_token") String accessToken);
}
