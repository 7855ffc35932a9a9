/*
 * Read-only accessors for the response list, shared by MultiIdResponse and its Builder so either
 * can be read without building first.
 */
package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface MultiIdResponseOrBuilder extends
		MessageOrBuilder {

	List<IdResponse> getResponseList();

	IdResponse getResponse(int index);

	int getResponseCount();

	List<? extends IdResponseOrBuilder> getResponseOrBuilderList();

	IdResponseOrBuilder getResponseOrBuilder(
			int index);
}
