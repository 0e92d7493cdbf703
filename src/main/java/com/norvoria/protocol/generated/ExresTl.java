package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXRES_TL.
 * Version of the protocol handled by this class: 1
 *
 * TLIST/TROW: header for table list and row
 *
 */
public class ExresTl implements Message {

    /**
     * Table list or row header: columnDist and columnEntries, then the cells at the offset that
     * columnDist names.
     */
    public static final String NAME = "EXRES_TL";

    /** distance from beginning of message to here */
    private int columnDist;

    /** number of entries to follow */
    private int columnEntries;

    private ExdbCell[] columns = new ExdbCell[0];


    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        // Position of the distance placeholder, recorded before it is written so putDistance can
        // refer back to it.
        int columnDistOffset = out.position();
        out.putInt(columnDist);
        out.putInt(columnEntries);

        // With no entries the stored columnDist is left as given. Otherwise putDistance gets the
        // placeholder offset.
        if (columnEntries != 0) {
            out.putDistance(columnDistOffset);
        }

        // Cells are written from columns.length, but read and size use columnEntries. Keep the two
        // equal.
        for (int i = 0; i < columns.length; i++) {
            columns[i].write(out);
        }
    }

    public int getColumnDist() {
        return columnDist;
    }

    public int getColumnEntries() {
        return columnEntries;
    }

    public ExdbCell[] getColumns() {
        return columns;
    }

    public void setColumnDist(int columnDist) {
        this.columnDist = columnDist;
    }

    public void setColumnEntries(int columnEntries) {
        this.columnEntries = columnEntries;
    }

    public void setColumns(ExdbCell[] columns) {
        this.columns = columns;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        columnDist = in.getInt();
        columnEntries = in.getInt();
        // Cells are read from offset columnDist measured from the message start, not from where
        // the header ends. A row without cells has no such offset and stays where it is.
        if (columnEntries != 0) {
            in.setPositionRelativeToStart(columnDist);
        }
        List<ExdbCell> cells = new ArrayList<ExdbCell>();
        for (int i = 0; i < columnEntries; i++) {
            ExdbCell cell = new ExdbCell();
            cell.read(messageVersion, in);
            cells.add(cell);
        }
        columns = cells.toArray(new ExdbCell[cells.size()]);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        return 8 + sizeOfColumns();
    }

    private int sizeOfColumns() {
        int size = 0;
        // Indexes columns by columnEntries, so columns must hold at least that many cells.
        for (int i = 0; i < columnEntries; i++) {
            size += columns[i].size();
        }

        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("columnDist", columnDist);
        dumper.dump("columnEntries", columnEntries);
        dumper.dump("columns", columns);
    }

}
