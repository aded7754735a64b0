-- Rows the code needs, loaded when Hibernate creates the schema: persons pulled from devices join department 1.
insert into pers_department (id) values (1);
