package at.jku.isse.designspace.endpoints.grpc;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by Changes and its Builder, so code can read either a finished message or
 * one still being assembled.
 */
public interface ChangesOrBuilder extends
		MessageOrBuilder {

	/**
	 * <code>bool isInitial = 1;</code>
	 * @return The isInitial.
	 */
	boolean getIsInitial();

	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	java.util.List<Change>
	getChangeList();
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	Change getChange(int index);
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	int getChangeCount();
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	java.util.List<? extends ChangeOrBuilder>
	getChangeOrBuilderList();
	/**
	 * <code>repeated .common.Change change = 2;</code>
	 */
	ChangeOrBuilder getChangeOrBuilder(
			int index);
}
